/*
 * Holds one team member's values as plain strings, each null until its setter is called, with no
 * checks or conversion in either direction.
 */
package com.app.yoursingleradio.models;

/**
 * One team member as the admin panel lists it.
 */
public class EquipeModel {

    /**
     * The field names match the keys of a member object in the panel's JSON, as the ANA and BRUNO
     * rows in EquipeTest show; img_equipe holds only a file name such as ana.png.
     */
    private String nome, programa, facebook, instagram, whatsapp, descricao, img_equipe;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Returns the bare name; in the tests the photo for ana.png is served under
     * upload/img_equipe/ana.png.
     */
    public String getImg_equipe() {
        return img_equipe;
    }

    public void setImg_equipe(String img_equipe) {
        this.img_equipe = img_equipe;
    }
}
