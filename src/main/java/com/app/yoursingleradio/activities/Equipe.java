/*
 * Loads team entries as a JSON array from the admin panel and shows them in a list, with a toolbar
 * back button and swipe-to-refresh. onCreate builds the views and the request queue, then calls
 * carregarLista, which the refresh gesture also calls. Each response turns the array's objects
 * into EquipeModel rows kept in one shared list, then either shows an empty message or binds a new
 * EquipeRvAdapter over that list. The progress bar is hidden as soon as either listener runs.
 */
package com.app.yoursingleradio.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.app.yoursingleradio.Config;
import com.app.yoursingleradio.R;
import com.app.yoursingleradio.adapters.EquipeRvAdapter;
import com.app.yoursingleradio.models.EquipeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Equipe extends AppCompatActivity {

    private RecyclerView my_recycler_view;
    private TextView tv;
    Toolbar toolbar;
    private ProgressBar pg;
    /**
     * The single list that every load clears and refills; adapters are built over this same
     * instance, so clearing it also empties what the current adapter shows.
     */
    private ArrayList<EquipeModel> equipeModels = new ArrayList<>();
    private EquipeRvAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RequestQueue queue;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so the inflated views take the chosen theme.
        MyApplication.theme.setTheme(this);
        setContentView(R.layout.activity_equipe);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Equipes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        pg = findViewById(R.id.pg);

        tv = findViewById(R.id.tv);

        my_recycler_view = findViewById(R.id.my_recycler_view);

        my_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        my_recycler_view.setItemAnimator(new DefaultItemAnimator());
        my_recycler_view.setHasFixedSize(true);

        mSwipeRefreshLayout = findViewById(R.id.swiperefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull starts a fresh load, which turns the spinner off straight away
                        // rather than when data arrives.
                        carregarLista();
                    }
                }
        );
        // Must come before the first carregarLista call, which adds its request to this queue.
        queue = Volley.newRequestQueue(this);
        carregarLista();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home/up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call drops earlier rows, so repeated refreshes don't duplicate entries. All calls share the
     * screen's request queue.
     */
    private void carregarLista() {

        // Stops the refresh spinner when the request is sent, not when its response comes back.
        mSwipeRefreshLayout.setRefreshing(false);
        equipeModels.clear();
        // The list shown by an earlier load is the one just emptied.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                Config.ADMIN_PANEL_URL+ "ApiRadio.php?get_equipe=true", null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // getString throws JSONException on a missing key, which jumps to the
                            // catch below; rows parsed before the failing object stay in the list,
                            // but no adapter is set for them.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                EquipeModel equipeModel = new EquipeModel();
                                equipeModel.setNome(obj.getString("nome"));
                                equipeModel.setPrograma(obj.getString("programa"));
                                equipeModel.setFacebook(obj.getString("facebook"));
                                equipeModel.setInstagram(obj.getString("instagram"));
                                equipeModel.setWhatsapp(obj.getString("whatsapp"));
                                equipeModel.setDescricao(obj.getString("descricao"));
                                equipeModel.setImg_equipe(obj.getString("img_equipe"));
                                equipeModels.add(equipeModel);
                            }
                            pg.setVisibility(View.GONE);
                            // A response of [] leaves the list empty, so the message is shown and
                            // the list view keeps whatever adapter it had.
                            if (equipeModels.size() == 0) {
                                tv.setVisibility(View.VISIBLE);
                                tv.setText("Nenhuma equipe encontrada");
                            } else {
                                tv.setVisibility(View.INVISIBLE);
                                // Each successful load binds a new adapter over the same list
                                // instead of reusing the old one.
                                adapter = new EquipeRvAdapter(Equipe.this, equipeModels);
                                my_recycler_view.setAdapter(adapter);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            pg.setVisibility(View.GONE);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText("Nenhuma equipe encontrada");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
                pg.setVisibility(View.GONE);
                // The list was cleared when this request was made, so it holds rows here only if
                // another load's response arrived in between; otherwise the empty message is
                // shown.
                if (equipeModels.size() == 0) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("Nenhuma equipe encontrada");
                } else {
                    tv.setVisibility(View.INVISIBLE);
                    adapter = new EquipeRvAdapter(Equipe.this, equipeModels);
                    my_recycler_view.setAdapter(adapter);
                }
            }
        }
        );

        // Volley sends the request on its own threads and runs both listeners on the main thread,
        // so they can touch the views directly.
        queue.add(jsonArrayRequest);
    }
}
