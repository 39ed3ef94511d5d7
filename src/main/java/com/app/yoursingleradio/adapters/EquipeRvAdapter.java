/*
 * Binds a list of team member records into rows of item_list_equipes, each showing a name, a
 * program label, a photo loaded with Picasso, and up to three social icons. Each icon opens its
 * link through an ACTION_VIEW intent. The adapter keeps the context, which it uses both to inflate
 * rows and to start those activities, and the list it was given, which it reads by position.
 * ViewHolder looks up the six child views once per inflated row, so each bind only sets their
 * content.
 */
package com.app.yoursingleradio.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yoursingleradio.Config;
import com.app.yoursingleradio.R;
import com.app.yoursingleradio.models.EquipeModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EquipeRvAdapter extends RecyclerView.Adapter<EquipeRvAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never indexes into it.
     */
    private List<EquipeModel> equipeModels;

    public EquipeRvAdapter(Context context, List<EquipeModel> equipeModels) {
        this.context = context;
        this.equipeModels = equipeModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_equipes, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the anonymous click listeners can capture it; every bind installs new
        // listeners, so a recycled row opens the links of the item it now shows.
        final EquipeModel equipe = equipeModels.get(position);

        holder.tv_nome.setText(equipe.getNome() + "");
        // For a programa of "Manhã" the label reads "PROGRAMA:   Manhã", with three spaces after
        // the colon.
        holder.tv_programa.setText("PROGRAMA:" + "   " + equipe.getPrograma());
        // The photo URL is the team image folder plus the item's image file name; Picasso loads
        // it into iv_foto asynchronously.
        Picasso.get().load(Config.URL_IMAGE_EQUIPE + equipe.getImg_equipe()).into(holder.iv_foto);

        //Ação ao clicar no icone Facebook
        // An empty link hides the icon, which a recycled row may still show with its old listener.
        if (equipe.getFacebook().length() > 0) {
            holder.iv_facebook.setVisibility(View.VISIBLE);
            holder.iv_facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(equipe.getFacebook()));
                    context.startActivity(intent);
                }
            });
        } else {
            holder.iv_facebook.setVisibility(View.GONE);
        }

        //Ação ao clicar no icone Instagram
        if (equipe.getInstagram().length() > 0) {
            holder.iv_instagram.setVisibility(View.VISIBLE);
            holder.iv_instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(equipe.getInstagram()));
                    context.startActivity(intent);
                }
            });
        } else {
            holder.iv_instagram.setVisibility(View.GONE);
        }

        //Ação ao clicar no icone whatsapp
        if (equipe.getWhatsapp().length() > 0) {
            holder.iv_whatsapp.setVisibility(View.VISIBLE);
            holder.iv_whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(equipe.getWhatsapp()));
                    context.startActivity(intent);
                }
            });
        } else {
            holder.iv_whatsapp.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        if (equipeModels != null) {
            return equipeModels.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled once in the constructor and reused on every rebind of this row.
         */
        public ImageView iv_facebook, iv_instagram, iv_whatsapp, iv_foto;
        public TextView tv_nome, tv_programa;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_facebook = itemView.findViewById(R.id.iv_facebook);
            iv_instagram = itemView.findViewById(R.id.iv_instagram);
            iv_whatsapp = itemView.findViewById(R.id.iv_whatsapp);
            iv_foto = itemView.findViewById(R.id.iv_foto);
            tv_nome = itemView.findViewById(R.id.tv_nome);
            tv_programa = itemView.findViewById(R.id.tv_programa);
        }
    }

}
