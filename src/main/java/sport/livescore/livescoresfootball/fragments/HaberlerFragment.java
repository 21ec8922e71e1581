/*
 * Shows a paged news feed in a RecyclerView, with banner ads mixed in among the articles. The
 * first page is requested once from onCreateOptionsMenu. Later pages are requested when the list
 * is scrolled to the bottom and comes to rest. BwBaslat starts BWorkerHaberler, which fetches the
 * page through the core server, and onPostExecute passes the text to VeriIslemeHaberler on the
 * main thread. VeriIslemeHaberler appends the articles, stores the next page URL, inserts and
 * loads ads, and then either attaches the adapter or refreshes it. modelHaberArray is the same
 * list that RecyclerViewHaberler displays, so it holds both ModelHaberList and AdView elements.
 */
package sport.livescore.livescoresfootball.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.adapter.BildirimMetodlari;
import sport.livescore.livescoresfootball.adapter.RecyclerViewHaberler;
import sport.livescore.livescoresfootball.modeller.ModelHaberList;

public class HaberlerFragment extends Fragment {


    View root;
    LayoutInflater inflater2;
    ScrollView scrolHaber;
    LinearLayout haberYukleniyor,conHaberler;
    /**
     * A mixed list of ModelHaberList articles and AdView banners. The adapter receives this same
     * list, so changes made here appear after a notify call.
     */
    ArrayList<Object> modelHaberArray = new ArrayList<>();
    ProgressBar haberLoading;
    /**
     * haberSayfasi holds the feed URL to request next, and each parsed page replaces it with that
     * page's next value.
     */
    String haberSayfasi,haberServerUrl;
    /**
     * Decides whether VeriIslemeHaberler creates the adapter and layout manager or only notifies
     * the existing adapter.
     */
    boolean ilkYukleme=true;
    /**
     * While this is true, the scroll listener does not start another load.
     */
    boolean isYukleniyormu;
    RecyclerViewHaberler adapter;
    RecyclerView recyclerView;
    String coreServerUrl;
    /**
     * Set once onCreateOptionsMenu has started the first load, so recreating the menu does not
     * request page one again.
     */
    boolean isYuklendi;
    FrameLayout conLoadingMore;



    public static HaberlerFragment newInstance(String title, String indicatorColor) {
        HaberlerFragment fragment = new HaberlerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_haberler, container, false);
        setHasOptionsMenu(true);

        // This inflater is used only to add the error view.
        inflater2 = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This is the starting page of the feed. It is sent to the core server as a parameter, not
        // requested directly.
        haberSayfasi="http://api.allfootballapp.com/app/tabs/android/1.json?page=1&language=en&app=af";
        haberServerUrl= getResources().getString(R.string.haber_server_url);
        coreServerUrl= getActivity().getResources().getString(R.string.core_server_url);


        haberLoading=root.findViewById(R.id.haberLoading);
        scrolHaber = root.findViewById(R.id.scrolHaber);
        conHaberler = root.findViewById(R.id.conHaberler);
        modelHaberArray = new ArrayList<>();
        conLoadingMore = root.findViewById(R.id.conLoadingMore);


        recyclerView =  root.findViewById(R.id.conHaberlerRec);

        RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only at the bottom edge. Requiring
                // SCROLL_STATE_IDLE makes the load start once, when scrolling stops there, instead
                // of on every scroll frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("-----", "end");
                    if (!isYukleniyormu){
                        Log.d("asd-more", "baslad\u0131");
                        conLoadingMore.setVisibility(View.VISIBLE);
                        BwBaslat();
                    }
                }

            }
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        };

        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        return root;
    }

    /**
     * The flag is set before the task starts and is cleared in VeriIslemeHaberler, which runs on
     * both success and failure.
     */
    void BwBaslat() {
        isYukleniyormu=true;
        BWorkerHaberler haberYukle = new BWorkerHaberler();
        haberYukle.execute();
    }
    /**
     * Expects a JSON object with next and articles. Anything else, including the URL text returned
     * by a failed request, goes to the catch and shows the error view.
     */
    void VeriIslemeHaberler(String jsonJ) {
        try {
            // Kept in its own try, so a failure while hiding this view does not stop parsing.
            haberYukleniyor.setVisibility(View.GONE);
        } catch (Exception ignored) {

        }
        try{

            JSONObject jsonObject = new JSONObject(jsonJ);
            // next is read before the articles, so a response without next fails as a whole and
            // the old page URL is kept.
            haberSayfasi=jsonObject.getString("next");
            JSONArray jsonArray = jsonObject.getJSONArray("articles");

            for(int i = 0; i < jsonArray.length(); i++) {
                // An article missing any of thumb, title, id or published_at is logged and
                // skipped, and the other articles are still added.
                try {
                    ModelHaberList mlh = new ModelHaberList();

                    mlh.setHaber_resim(jsonArray.getJSONObject(i).getString("thumb"));
                    mlh.setHaber_title(jsonArray.getJSONObject(i).getString("title"));
                    mlh.setHaber_id(jsonArray.getJSONObject(i).getString("id"));
                    mlh.setHaber_tarih(jsonArray.getJSONObject(i).getString("published_at"));
                    modelHaberArray.add(mlh);
                } catch (Exception e) {
                    Log.d("asd hata", e.getMessage());
                }
            }
            // Ads are placed and loaded only when this page had articles; addBannerAds scans the
            // whole list again each time.
            if (jsonArray.length() > 0) {
                addBannerAds();
                loadBannerAds();
            }

            if (ilkYukleme){

                ilkYukleme=false;
                adapter = new RecyclerViewHaberler(getContext(),modelHaberArray);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

            }else{
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.d("asd haberler",jsonJ);
            Log.d("asd haberler",e.getMessage());
            // The error view is added only while conHaberler has fewer than two children, so
            // repeated failures do not stack copies.
            if(conHaberler.getChildCount()<2){
                View conHata = inflater2.inflate(R.layout.hata_olustu,null);
                conHaberler.addView(conHata);
            }
        }
        isYukleniyormu=false;
        // Both spinners are hidden here whether parsing succeeded or failed.
        haberLoading.setVisibility(View.GONE);
        conLoadingMore.setVisibility(View.GONE);
    }

    public class BWorkerHaberler extends AsyncTask<String,String,String> {


        @Override
        protected String doInBackground(String... strings) {

            // haberSayfasi is a whole URL with its own query, so it is encoded as one value.
            String json_url = coreServerUrl+"/fixture/Haberler?sayfa="+BildirimMetodlari.UrlKodla(haberSayfasi);

            try {

                URL url = new URL(json_url);
                URLConnection urlConnection = url.openConnection();
                // Sends a fixed browser User-Agent and allows 10 seconds each for connecting and
                // reading.
                urlConnection.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.150 Safari/537.36");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream istream = urlConnection.getInputStream()) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(istream));
                    StringBuilder stringBuilder = new StringBuilder();

                    String line = "";
                    // Lines are joined without newlines, which JSON parsing does not need.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }

                    return stringBuilder.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            // Reached only after an exception; the request URL is returned in place of a body.
            return  json_url;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the main thread, which lets VeriIslemeHaberler update views.
            VeriIslemeHaberler(s);

        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu,inflater);

        // Clears items left by other screens before menu_haberler is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_haberler, menu);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle("News");

        if (!isYuklendi){
            BwBaslat();
            isYuklendi=true;
        }
        Log.d("asd","haberler menu");

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    /**
     * Adds banner ad items to the list.
     */
    private void addBannerAds() {
        // Loop through the items array and place a new banner element
        // every MainActivity.ITEMS_PER_AD.

        String sinifAdi="";
        // The bound is read again after each insert, so the list grows as ads are added. For
        // example, with ITEMS_PER_AD of 4 and eight articles, ads go in at 0, 4 and 8: the size
        // grows 9, 10, 11, and the loop stops at 12.
        for (int i = 0; i < modelHaberArray.size(); i += MainActivity.ITEMS_PER_AD) {
            sinifAdi=modelHaberArray.get(i).getClass().getName();
            final AdView adView = new AdView(getContext());
            // Class names are compared so that an index already holding an AdView from an earlier
            // page gets no second ad.
            if (!adView.getClass().getName().equals(sinifAdi)){
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getActivity().getResources().getString(R.string.reklam_admob_banner));
                modelHaberArray.add(i, adView);
            }

        }
    }

    /**
     * Sets up and loads the banner ads.
     */
    private void loadBannerAds() {

        // Load the first banner ad in the items list (subsequent ads will be loaded automatically
        // in sequence.
        loadBannerAd(0);

    }

    /**
     * Loads one ad at a time: each finished request, whether it loaded or failed, moves on to
     * index plus ITEMS_PER_AD, and the chain ends past the last element. Every index reached must
     * hold an AdView, which addBannerAds arranges. Because loadBannerAds starts again at 0 after
     * each page, earlier ads get a new request too.
     */
    private void loadBannerAd(final int index) {

        if (index >= modelHaberArray.size()) {
            return;
        }

        Object item = modelHaberArray.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        AdView adView = (AdView) item;


        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The previous banner ad loaded successfully, call this method again to
                        // load the next ad in the items list.
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The previous banner ad failed to load. Call this method again to load
                        // the next ad in the items list.
                        Log.e(
                                "MainActivity",
                                "The previous banner ad failed to load with error: "
                                        + String.format("domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage())
                                        + ". Attempting to"
                                        + " load the next banner ad in the items list."
                        );
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);
                    }
                });
        // Load the banner ad.
        adView.loadAd(new AdRequest.Builder().build());
    }

}
