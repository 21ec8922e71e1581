/*
 * Shows the user's saved match notifications as a list of home team, away team and kickoff time.
 * Tapping a row opens MatchDetailActivity for that match, and the delete icon removes the row and
 * calls BildirimMetodlari.BildirimSil with its match ID. getItemViewType returns
 * MENU_ITEM_VIEW_TYPE for every position, so each row is inflated from item_notification and its
 * element is cast to ModelBildirim. The adapter keeps the caller's list itself and deletes from it
 * in place. BackroundWorker is a separate AsyncTask that sends a DeleteMyNotify request for one
 * match ID to the core server.
 */
package sport.livescore.livescoresfootball.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.modeller.ModelBildirim;

/**
 * Elements are typed as Object so that ModelBildirim rows and AdView banners can share one list;
 * the view type decides which cast is applied.
 */
public class RecyclerViewNotofications  extends RecyclerView.Adapter<RecyclerViewNotofications.ViewHolder> {

    Context nContext;
    /**
     * The constructor replaces this initial list with the caller's list, so removals made here
     * also change the caller's list.
     */
    ArrayList<Object> modelBildirimArray = new ArrayList<>();
    /**
     * Built once per adapter from nContext; the delete click uses it to drop the stored
     * notification for a match ID.
     */
    BildirimMetodlari bilMet ;
    LayoutInflater inflater;

    public RecyclerViewNotofications(Context nContext, ArrayList<Object> modelBildirimArray ) {

        this.nContext=nContext;
        this.modelBildirimArray=modelBildirimArray;
        bilMet = new BildirimMetodlari(nContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, and any value other than MENU_ITEM_VIEW_TYPE gets
        // the banner container.
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                View menuItemLayoutView =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_notification, parent, false);
                RecyclerViewNotofications.ViewHolder mv = new RecyclerViewNotofications.ViewHolder(menuItemLayoutView);
                inflater=(LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return mv;
            default:
                View bannerLayoutView =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.banner_ad_container, parent, false);
                return new AdViewHolder(bannerLayoutView);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                // The element at this position must be a ModelBildirim, or the cast throws
                // ClassCastException.
                final ModelBildirim mfi= (ModelBildirim) modelBildirimArray.get(position);
                holder.team_home.setText(mfi.getTeam_home());
                holder.team_away.setText(mfi.getTeam_away());


                // getTarih must be in yyyy-MM-dd'T'HH:mm:ss form, and the seconds are dropped: a
                // time part of 19:45:30 is shown after the date as 19:45. Parsing and formatting
                // both use the device zone, so the clock time is not shifted.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sdf.parse(mfi.getTarih()));
                    String tarih = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    String saat = new SimpleDateFormat("HH:mm").format(calendar.getTime());
                    holder.tarih.setText(tarih + " " + saat);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // The row opens match detail with an empty DataJson and the status NS, along with
                // the match ID and season.
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        MainActivity.ReklamKontrol();
                        ClickFixtureItem(mfi.getMatch_id(),"",
                                "NS",mfi.getSeason());


                    }
                });

                holder.sil.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        MainActivity.ReklamKontrol();

                        // position is the value captured when this row was bound.
                        // notifyDataSetChanged rebinds every row, so each listener then captures
                        // its new index.
                        modelBildirimArray.remove(position);
                        bilMet.BildirimSil(mfi.getMatch_id());
                        notifyDataSetChanged();

                    }
                });

                break;
            case BANNER_AD_VIEW_TYPE:
                try {

                    // The container is cleared and the AdView is detached from any earlier parent,
                    // because a View can have only one parent and addView throws otherwise. Any
                    // exception here leaves the slot empty.
                    Log.d("asd-reklam",String.valueOf(position));
                    AdView adView;
                    adView= (AdView) modelBildirimArray.get(position);
                    ViewGroup adCardView = (ViewGroup) holder.itemView;
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adCardView.addView(adView);
                }
                catch (Exception ignored){
                        }
                break;
            default:
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Returns the notification type for every position, so each element is bound as a
        // ModelBildirim row.
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return modelBildirimArray.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated; binding only fills them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tarih, team_home,team_away  ;
        ImageView sil;
        LinearLayout parentLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            tarih =  itemView.findViewById(R.id.txtTarih);
            team_home =  itemView.findViewById(R.id.txtTeamHome);
            team_away =  itemView.findViewById(R.id.txtTeamAway);
            sil = itemView.findViewById(R.id.imgSil);

        }

    }

    /**
     * Expects the match ID as the first execute argument; the user ID is read through
     * GenelAdapter.StaringAl("userID").
     */
    public class BackroundWorker extends AsyncTask<String,String,String> {


        @Override
        protected String doInBackground(String... strings) {

            // json stays empty if any step of the request throws; the error is only logged.
            String json = "";
            GenelAdapter gAdap = new GenelAdapter(nContext);
            String json_url = nContext.getResources().getString(R.string.core_server_url) + "/genel/DeleteMyNotify?userid=" +  gAdap.StaringAl("userID") +"&matchId=" +strings[0];

            try {

                URL url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                // Sends a fixed browser User-Agent and allows 10 seconds each for connecting and
                // reading.
                urlConnection.setRequestProperty("User-Agent","Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream istream = urlConnection.getInputStream()) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(istream));
                    StringBuilder stringBuilder = new StringBuilder();

                    String line = "";
                    // Lines are joined without separators, which leaves JSON content intact.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }

                    json = stringBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return json;
        }




        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The toast is shown for every result, including an empty one from a failed request; s
            // is not inspected.
            Toast.makeText(nContext,"Added for Notification",Toast.LENGTH_SHORT).show();


        }
    }


    /**
     * Opens MatchDetailActivity with the given DataJson, status and season.
     */
    void ClickFixtureItem(String mf_id,String dataJson,String status,String mactSeason){

        // MatchId, DataJson, MatchStatus and MatchSeason are the extras MatchDetailActivity
        // receives.
        Bundle bundle = new Bundle();

        bundle.putString("MatchId", mf_id);
        bundle.putString("DataJson", dataJson);
        bundle.putString("MatchStatus",status);
        bundle.putString("MatchSeason",mactSeason);

        Intent intent = new Intent(nContext,MatchDetailActivity.class);
        intent.putExtras(bundle);
        // nContext should be an Activity, because the intent has no FLAG_ACTIVITY_NEW_TASK.
        nContext.startActivity(intent);

    }

    /**
     * Subclasses ViewHolder so both branches fit the adapter's single holder type; the inherited
     * view lookups run against the banner layout.
     */
    public class AdViewHolder extends RecyclerViewNotofications.ViewHolder {
        AdViewHolder(View view) {
            super(view);
        }
    }


    /**
     * These are the values getItemViewType can return and the cases the create and bind switches
     * handle.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

}
