/*
 * Shows a day's football fixtures, or every live match, in a RecyclerView with banner ads mixed
 * in, plus a slide-down panel for picking a league by country. VeriGetirStert starts
 * BackroundWorker, which builds a request URL from the shared fields strTarih, isLive, strLigId,
 * strLigSezonu and strCountryId. Its result flows through VeriIslemeBasladi, which parses and
 * filters matches, into VeriListeleme, which orders them, inserts ads and sets the adapter.
 * Choosing a league first fetches that league's current season and only then refetches fixtures.
 * The panel's leagues and countries are fetched once, leagues before countries, the first time the
 * panel opens.
 */
package sport.livescore.livescoresfootball.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.adapter.MyTimeSpan;
import sport.livescore.livescoresfootball.adapter.RecyclerViewAdapter;
import sport.livescore.livescoresfootball.adapter.StringIslemleri;
import sport.livescore.livescoresfootball.modeller.ModelFixtureItem;
import sport.livescore.livescoresfootball.modeller.ModelLigler;
import sport.livescore.livescoresfootball.modeller.ModelUlkeler;

/**
 * Each AsyncTask below is a non-static inner class that reads this fragment's fields when
 * doInBackground runs, so a field changed after execute() can still change the request. All
 * parsing and view work happens back on the main thread in onPostExecute.
 */
public class FixtureFragment extends Fragment {

    /**
     * Inflater taken from MainActivity.con in Basla and used for every row built by hand; the
     * onCreateView parameter of the same name is a different object.
     */
    LayoutInflater inflater;
    View root;
    /**
     * coreServerUrl is the base of all four endpoints; strTarih is the yyyy-MM-dd day sent as the
     * date parameter, set by TarihStrineCevir or the date picker.
     */
    String coreServerUrl, strTarih;

    RecyclerView recyclerView;
    /**
     * List handed to RecyclerViewAdapter: matches in display order, with AdView objects inserted
     * at every ITEMS_PER_AD-th index when ads are added, hence the Object element type.
     */
    ArrayList<Object> ModelFixtureItemArray;
    /**
     * Every match kept from the last response after league filtering; VeriListeleme rebuilds the
     * displayed list from it on each search keystroke without a new request.
     */
    ArrayList<Object> modelFixtureItemArrayAra;
    /**
     * Countries and leagues for the panel; they are only appended to, and their download runs once
     * per fragment instance because of isStartedLigUlke.
     */
    ArrayList<ModelUlkeler> modelUlkelerArray;
    ArrayList<ModelLigler> modelLiglerArray;
    /**
     * League ids whose matches are hidden unless that league is the selected one; read once from
     * GenelAdapter.GetBlockLig in Basla.
     */
    List<ModelLigler> modelLiglerSeciliArray;

    LinearLayout itemcontiner, conLigler,conUlkelerForLigler,conLiglerAll;
    HorizontalScrollView conLiglerScrol;
    /**
     * Request filters read by BackroundWorker: a non-empty strCountryId wins over strLigId, and
     * strLigId is sent together with strLigSezonu. All must be non-null before the first fetch
     * because the worker calls isEmpty on them.
     */
    String strLigId , strCountryId, strLigSezonu, titleOnEk, titleKendisi;
    View viewLAstClikedCounty;
    /**
     * Index and row of the country last clicked in the panel, used to restore its leagues when the
     * panel's search box is emptied.
     */
    int viewLAstClikedCountyIndex = 0;
    boolean viewLAstClikedCountyBool = false;
    TextView aktivTvTarihButton;
    TextView txtLive, bugun;
    Toolbar toolbar;
    ImageView takvim;
    EditText editUlkeLigArama;
    /**
     * isLive switches the request to the live endpoint; isStartedLigUlke makes toggle start the
     * league download only on the panel's first opening.
     */
    boolean isLive, isStartedLigUlke;
    /**
     * Helper that supplies the blocked and favourite league lists and builds the loading dialog.
     */
    GenelAdapter ga;
    DrawerLayout drawer;
    NavigationView navigationView;
    boolean isIlkLiveBulundumu;
    View ilkLive;
    /**
     * Position in ModelFixtureItemArray of the first live match that is not on an ad slot,
     * recomputed in VeriListeleme; being public static, other classes can read it without a
     * fragment reference.
     */
    public static int firstLiveIncex =0;
    boolean ligPaneliAcik = false;

    //Arama
    FrameLayout conArama, btnRefrash;
    ImageView imgFixtureSearchClose;
    EditText editFixtureSearch;
    String sonAramaDatasi;
    FirebaseAnalytics mFirebaseAnalytics;

    LinearLayout anaBtnLiveScore,anaBtnPridictions, anaBtnStats, anaBtnNews;


    //PrgressDialog Metodu
    public ProgressDialog progress;
    /**
     * Loading dialog shown before each fixture or season request and dismissed when the list is
     * built or the parse fails.
     */
    Dialog dialog;
    /**
     * Its message queue is used in UlkeLgleriniGoster to run the country-list scroll after layout.
     */
    NestedScrollView scrollView2;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment's search item.
        setHasOptionsMenu(true);

        root = inflater.inflate(R.layout.fragment_fixture, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Basla runs after root is inflated because every view lookup in it goes through root.
        Basla();
         return root;
    }

    private void askPermission() {
        // Opens the system screen for granting this package the draw-over-other-apps permission;
        // the result comes back with request code 2084.
        Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(myIntent, 2084);
    }
    /**
     * Wires the whole screen in a fixed order: lists and dialog are created, strTarih is set to
     * today, listeners are attached, the favourites bar is built, and only then are the filter
     * fields cleared and the first fetch started.
     */
    void Basla(){

        inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("asd", "uygulama açıldı");

        titleKendisi = getActivity().getResources().getString(R.string.title_fixture);
        titleOnEk =  "";

        ModelFixtureItemArray = new ArrayList<>();
        modelFixtureItemArrayAra = new ArrayList<>();
        modelUlkelerArray = new ArrayList<>();
        modelLiglerArray = new ArrayList<>();

        recyclerView = (RecyclerView) root.findViewById(R.id.continerR);

        coreServerUrl = getActivity().getResources().getString(R.string.core_server_url);

        // Sets strTarih to today so the first BackroundWorker has a date to send.
        TarihStrineCevir(0);

        ga = new GenelAdapter(getContext());
        modelLiglerSeciliArray = ga.GetBlockLig();

        itemcontiner = (LinearLayout) root.findViewById(R.id.continer);
        conLigler = (LinearLayout) root.findViewById(R.id.conLigler);
        conLiglerScrol = (HorizontalScrollView) root.findViewById(R.id.conLiglerScrol);
        scrollView2 = (NestedScrollView) root.findViewById(R.id.scrollView2);
        conUlkelerForLigler = (LinearLayout) root.findViewById(R.id.conUlkelerForLigler);
        conLiglerAll = (LinearLayout) root.findViewById(R.id.conLiglerAll);



        btnRefrash = (FrameLayout) root.findViewById(R.id.btnRefresh);
        btnRefrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                VeriGetirStert();
            }
        });

        // The dialog must exist before VeriGetirStert, which shows it; ShowProgressDialog receives
        // the still-null field and its return value is kept.
        dialog =  ga.ShowProgressDialog(dialog);


        //Arama ayarlar
        conArama = (FrameLayout) root.findViewById(R.id.conArama);
        imgFixtureSearchClose = (ImageView) root.findViewById(R.id.imgFixtureSearchClose);
        editFixtureSearch = (EditText) root.findViewById(R.id.editFixtureSearch);

        AramaEvents();

        //Eventleri yaz
        TariheGoreGetir();

        //Ligleri assign et
        LiglerButtonAyarla();

        // These must be assigned before VeriGetirStert below, because BackroundWorker calls
        // isEmpty on each and would throw on null.
        strLigId = "";
        strLigSezonu = "";
        strCountryId = "";
        isLive = false;

        VeriGetirStert();

       FrameLayout frameLligler = (FrameLayout) root.findViewById(R.id.frameSliderMenuLigler);
       frameLligler.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v)
           {
               toggle();
           }
       });

    }

    /**
     * On its first call it also starts BackroundWorkerLigler, whose result chain fills the panel;
     * every call flips ligPaneliAcik and slides the panel in or out to match.
     */
    private void toggle() {

        // Guards the download so that reopening the panel reuses the lists already built.
        if(isStartedLigUlke == false){
            isStartedLigUlke = true;
            new BackroundWorkerLigler().execute();
        }

        // ligPaneliAcik tracks whether the league panel is open. The icon and the visibility flip
        // together, and the transition animates frameLiglerCon within the parent for 300 ms.
        if (ligPaneliAcik) {
            ligPaneliAcik = false;
            ImageView imgBtn = root.findViewById(R.id.imgBtnSliderMenuLigler);
            imgBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.more_ligs_icon));
        }
        else {
            ligPaneliAcik = true;
            ImageView imgBtn = root.findViewById(R.id.imgBtnSliderMenuLigler);
            imgBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.close_ligs_arrow));
        }

        final View v = root.findViewById(R.id.frameLiglerCon);
        final ViewGroup parent = (ViewGroup)root.findViewById(R.id.parent);

        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(300);
        transition.addTarget(R.id.frameLiglerCon);

        TransitionManager.beginDelayedTransition(parent, transition);
        v.setVisibility(ligPaneliAcik ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the panel whatever its current state, with the same 300 ms slide as toggle, and never
     * starts the league download.
     */
    private void toggleClose() {
        ligPaneliAcik = false;
        ImageView imgBtn = root.findViewById(R.id.imgBtnSliderMenuLigler);
        imgBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.more_ligs_icon));

        final View v = root.findViewById(R.id.frameLiglerCon);
        final ViewGroup parent = (ViewGroup)root.findViewById(R.id.parent);

        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(300);
        transition.addTarget(R.id.frameLiglerCon);

        TransitionManager.beginDelayedTransition(parent, transition);
        v.setVisibility(View.GONE);
    }


    /**
     * Each call starts a new BackroundWorker without stopping an earlier one, and the request uses
     * the field values current when doInBackground runs. The empty-state view is removed first so
     * it does not stay visible under the dialog.
     */
    public void VeriGetirStert(){
        isIlkLiveBulundumu = false;
        if (itemcontiner.getChildCount() > 0)
            itemcontiner.removeAllViews();
        dialog.show();
        new BackroundWorker().execute();

    }

    /**
     * Public alias of VeriGetirStert.
     */
    public void FreshBtn(){
        VeriGetirStert();
    }
    /**
     * Filters the already loaded matches as the user types: three or more characters filter by
     * team name, anything shorter restores the full list. No network request is made.
     */
    void AramaEvents(){
        editFixtureSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: typing Ars filters by ars; deleting back to Ar calls VeriListeleme with
                // an empty string, which shows every match again.
                if(s.length() >= 3){
                    VeriListeleme(String.valueOf(s).toLowerCase());
                }
                else{
                    VeriListeleme("");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        imgFixtureSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AramaGizle();
            }
        });

    }
    /**
     * Parses a fixtures response into modelFixtureItemArrayAra and then displays it. The first
     * JSONException or ParseException ends the whole pass: the dialog is dismissed and the list
     * stays as cleared at the top, so the empty string returned by a failed request shows nothing.
     */
    void VeriIslemeBasladi(String data){
        Log.d("asd", "başladı");
        try {

            // Clearing before the loop keeps matches from an earlier response out of this one.
            modelFixtureItemArrayAra.clear();
            recyclerView.removeAllViews();
            itemcontiner.removeAllViews();

            JSONObject jsonObjectKok = new JSONObject(data);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");
            // Reset for each response; VeriListeleme overwrites it only if it finds a live match.
            firstLiveIncex = 0;
            for (int i = 0; i < jsonArray.length(); i++) {

                // matchVisibleDigendir turns false for a blocked league; categVisibleDigendir
                // holds the final show-or-hide decision.
                boolean matchVisibleDigendir = true;
                boolean categVisibleDigendir = false;

                String liglerin_id =  jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString();

                //Engellenen ligleri gizliyoruz
                for(int l = 0; l<modelLiglerSeciliArray.size(); l++){
                    if( modelLiglerSeciliArray.get(l).getLeague_id().equals(liglerin_id)){
                        matchVisibleDigendir = false;
                        break;
                    }
                }

                //Tıklanan lige görere listeleme yapıyoruz
                if(strLigId.isEmpty() == false){
                    //tıklanan lig
                    if(liglerin_id.equals(strLigId)){
                        categVisibleDigendir = true;
                    }
                    else{
                        categVisibleDigendir = false;
                    }

                }
                else{
                    // With no league selected, only blocked leagues are dropped. With one selected
                    // (branch above), only matches of that league pass, even if it is blocked.
                    // Example: selected league L, a match from L is kept and a match from any
                    // other league is dropped.
                    categVisibleDigendir = matchVisibleDigendir;
                }
                //categVisibleDigendir true ise maci gösteriyoruz
                if(categVisibleDigendir){

                    // Every field below is read as text through toString, so a JSON null value
                    // becomes the string null instead of failing.
                    ModelFixtureItem newItem = new ModelFixtureItem();
                    newItem.setDataJson(jsonArray.getJSONObject(i).toString());

                    newItem.setMatch_id(jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());
                    //ligin id sine gore gruplama yapiagz
                    newItem.setCountry_id(jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString());

                    //country adi eklyoruz burada
                    newItem.setCountry_name(jsonArray.getJSONObject(i).getJSONObject("league").get("country").toString());

                    newItem.setLeague_id(jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString());

                    newItem.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());

                    newItem.setLeague_season(jsonArray.getJSONObject(i).getJSONObject("league").get("season").toString());

                    newItem.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());

                    newItem.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());

                    newItem.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());

                    newItem.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    newItem.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());

                    newItem.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());

                    String status = "0";
                    //Live kontrol;
                    String short_status = jsonArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString();
                    // These short status codes count as live; only for them is match_live set to 1
                    // and the elapsed minute stored, while other items get no minute here.
                    if(short_status.equals("1H") || short_status.equals("HT") || short_status.equals("2H") || short_status.equals("ET") || short_status.equals("P")){
                        status = "1";

                        String dakika = jsonArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("elapsed").toString();
                        dakika = StringIslemleri.NullToTire(dakika);
                        newItem.setMatch_minut(dakika);
                    }
                    newItem.setMatch_live(status);

                    newItem.setMatch_status(jsonArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString());

                    //TimeSpan hesaplyoruz
                    new MyTimeSpan(Integer.parseInt(jsonArray.getJSONObject(i).getJSONObject("fixture").get("timestamp").toString()));


                    // The pattern covers only date and time, and parse(String) stops after the
                    // seconds, so any trailing text such as a zone offset is ignored and the time
                    // is read in the device's default zone. The request already passes the
                    // device's zone id as the timezone parameter.
                    String inputDateType = "yyyy-MM-dd'T'HH:mm:ss";

                    SimpleDateFormat dateFormat = new SimpleDateFormat(inputDateType);
                    Calendar cal = Calendar.getInstance();
                    String zamanlama = jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString();
                    cal.setTime(dateFormat.parse(zamanlama));


                    // The epoch milliseconds stored here and the yyyy-MM-dd and HH:mm strings
                    // below all come from the same parsed Calendar.
                    long longTimeStam = cal.getTimeInMillis();

                    newItem.setDateTimeSpan(longTimeStam);

                    newItem.setMatch_date(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));

                    String  time24String = new SimpleDateFormat("HH:mm").format(cal.getTime());
                    newItem.setMatch_time(time24String);


                    newItem.setMatch_hometeam_id(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("id").toString());

                    newItem.setMatch_awayteam_id(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("id").toString());

                    // Scorers and cards start as empty lists; this screen does not fill them.
                    newItem.setGoalscorer(new ArrayList<>());

                    newItem.setCards(new ArrayList<>());
                    modelFixtureItemArrayAra.add(newItem);

                }
            }
            // An empty filter shows every kept match; on success this call is also where the
            // dialog is dismissed.
            VeriListeleme("");

        } catch (JSONException | ParseException e) {
            Log.d("mac error", e.getMessage());
            dialog.dismiss();
            return;
        }

    }

    /**
     * Builds the displayed list from modelFixtureItemArrayAra for a lowercased search term,
     * inserts banner ads, finds firstLiveIncex and sets a new RecyclerView adapter. It ends by
     * dismissing the dialog, which the search box path also reaches while no dialog is showing.
     */
    void VeriListeleme(String ara){

        if (modelFixtureItemArrayAra.size()>0){
            Log.d("asd", "Veri işlendi");
        }

        ArrayList<Object> listLive = new ArrayList<>();
        ArrayList<Object> list = new ArrayList<>();

        for(int i = 0; i< modelFixtureItemArrayAra.size(); i++){
            ModelFixtureItem mr = (ModelFixtureItem) modelFixtureItemArrayAra.get(i);

            // Team names are lowercased and the Turkish dotless ı is mapped to i, so a term typed
            // with i matches names spelled with ı.
            String hTeam = mr.getMatch_hometeam_name().toLowerCase().replace("ı","i");
            String aTeam = mr.getMatch_awayteam_name().toLowerCase().replace("ı","i");

            // An empty term keeps every match.
            if (ara.isEmpty() || hTeam.contains(ara) || aTeam.contains(ara) ){

                // Live matches and those with status NS, FT, AET or PEN go into the first group,
                // any other status into the second; the first group is shown before the second,
                // each in response order. Example: statuses PST, 1H, FT give the order 1H, FT,
                // PST.
                if(mr.getMatch_live().equals("1")){

                    listLive.add(mr);
                }
                else{
                    //match_status FT AET PEN
                    String status = mr.getMatch_status();
                    String stat = status.trim();

                    if (stat.equals("NS") || stat.equals("FT") || stat.equals("AET") || stat.equals("PEN")){
                        listLive.add(mr);
                    }else{
                        list.add(mr);
                    }

                }

            }

        }

        // Cleared and refilled in place because the adapter built below receives this same list
        // object.
        ModelFixtureItemArray.clear();

        if (listLive.size() > 0){

            for (int i = 0; i < listLive.size(); i++) {
                ModelFixtureItemArray.add(listLive.get(i));
            }

        }

        if (list.size() > 0){

            for (int i = 0; i < list.size(); i++) {
                ModelFixtureItemArray.add(list.get(i));
            }
        }


        // Ads are added only when the first group has items; because the list was cleared above,
        // each call starts again with no ads in it.
        if (listLive.size() > 0){

            addBannerAds();
            loadBannerAds();
        }


        // Finds the first live match, skipping multiples of ITEMS_PER_AD because those are the
        // slots where addBannerAds put AdViews, which the cast cannot handle. Example with
        // ITEMS_PER_AD of 4 and a live match at 5: indexes 0 and 4 are skipped, 1 to 3 are not
        // live, so firstLiveIncex becomes 5. If none is found it keeps its previous value.
        for (int i = 0; i < ModelFixtureItemArray.size(); i++) {
            boolean isBreak = false;
           if(i % MainActivity.ITEMS_PER_AD != 0){
               String status = ((ModelFixtureItem) ModelFixtureItemArray.get(i)).getMatch_live();
               if (status.equals("1")){
                   firstLiveIncex = i;
                   isBreak = true;
               }
           }


           if (isBreak){break;}
        }
        Log.d("asd-firstLiveIncex", String.valueOf(firstLiveIncex));

        Log.d("asd", "Collections işlendi");

        //recyclerView
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(getContext(), ModelFixtureItemArray, this);

        // A new adapter and LinearLayoutManager are set on each call rather than updating the old
        // adapter.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //veri bulunamadi mesa gösteriyoruz
        itemcontiner.removeAllViews();
        if (ModelFixtureItemArray.size() == 0){

            View veriBulunmadi = inflater.inflate(R.layout.data_bulunamadi, null);
            itemcontiner.addView(veriBulunmadi);

        }

       dialog.dismiss();
        Log.d("asd", "bitti");

    }

    /**
     * Scrolls a NestedScrollView so that view's top comes to the top, using the offset summed by
     * getDeepChildOffset; a view outside the scroll view makes that walk throw, and the exception
     * is caught and logged.
     */
    private void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        try {
                // Get offset within scrollViewChild
                Point childOffset = new Point();
                getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);

                scrollViewParent.smoothScrollTo(0, childOffset.y);

        }catch (Exception ex){
            Log.d("asd childOffset", ex.getMessage());
        }
    }

    // Used recursivly to aggregate l/t of child within offset
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        // Adds child's position within its parent, then repeats one level up until the parent is
        // mainParent. Example: a row at top 40 inside a container at top 0 within the scroll view
        // gives y 40. If mainParent is never reached the parent becomes null and the equals call
        // throws, which every caller catches.
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    //Tarih Kisimlari
    public void TariheGoreGetir() {

        Date date = new Date();

        //Bugnü Günü
        bugun = (TextView) root.findViewById(R.id.txtBugun);
        // The deprecated Date constructor drops the time of day; the label reads Today, then the
        // day and English month abbreviation, and it also becomes the title suffix.
        String tarihG = "Today, " + new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(date.getYear(), date.getMonth(), date.getDate()));
        bugun.setText(tarihG);
        titleOnEk = tarihG;

        aktivTvTarihButton = bugun;

        txtLive = (TextView) root.findViewById(R.id.txtLive);

        takvim = (ImageView) root.findViewById(R.id.imgTakvim);

        bugun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Reklam kontrol ediyoruz
                MainActivity.ReklamKontrol();

                // Today click: live mode goes off and strTarih is reset to today before the
                // refetch that TariheButtonAraMetod starts.
                isLive = false;
                aktivTvTarihButton = bugun;
                TarihStrineCevir(0);
                TariheButtonAraMetod(bugun, false);
                titleOnEk = (String) bugun.getText();
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Fixture - " +  titleOnEk);
            }
        });


        txtLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Reklam kontrol ediyoruz
                MainActivity.ReklamKontrol();

                // Live click: isLive makes BackroundWorker ignore date and league. The league
                // filter is cleared only after the request is started; the live URL does not read
                // it, but later date requests then run without a league filter.
                isLive = true;
                TariheButtonAraMetod(txtLive, true);

                titleOnEk = (String) txtLive.getText();
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Fixture - " +  "LIVE");

                //Ligleri sıfırlıyoruz
                strLigId = "";
                // Passing null restyles every league button as unselected; the selected-button
                // block then throws on null and its catch skips it, so no button stays
                // highlighted.
                LiglerButonlariDizayn(null);
                // Scrolls the favourites bar back to its first button, the all-leagues one.
                scrollToViewLigHorizantel(conLiglerScrol, conLigler.getChildAt(0));

            }
        });

        takvim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog();
            }
        });
    }

    /**
     * Opens a picker set to today; a chosen day sets strTarih and the title, turns live mode off
     * and refetches, leaving the league filter as it was.
     */
    public void ShowDatePickerDialog() {

        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog( getContext(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = new GregorianCalendar();
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.YEAR, year);
                // The year is written as picked and only month and day come from the formatted
                // Date, so strTarih reads year-MM-dd with two-digit month and day; monthOfYear is
                // zero-based, as the Date constructor expects.
                strTarih = year + "-" + new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(new Date(year,monthOfYear,dayOfMonth));
                Log.d("asd c", c.toString());
                Log.d("asd c", strTarih);
                Log.d("asd c", String.valueOf(monthOfYear));
                titleOnEk = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(year, monthOfYear, dayOfMonth));
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Fixture - " +   new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(year, monthOfYear, dayOfMonth)));

                isLive =false;
                // No date button is active for a picked day; TariheButtonAraMetod starts the
                // refetch with the strTarih just set.
                aktivTvTarihButton = null;
                TariheButtonAraMetod(aktivTvTarihButton,false);

            }
        }, year, month, day);
        datePickerDialog.show();
    }

    //Gonderilen degere gre gunu geri dönüyürotyz
    void TarihStrineCevir(int gunBolum){

        Date date = new Date();
        Date todayBugun = new Date(date.getYear(),date.getMonth(),date.getDate() +gunBolum );
        strTarih = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(todayBugun);

    }

    /**
     * Only starts the refetch; callers must set isLive and strTarih before calling, since the
     * request reads them.
     */
    public void TariheButtonAraMetod(TextView tv, boolean isLive) {

        VeriGetirStert();

    }

    //Ligleri Dizyana İsliyoruz
    public void LiglerButtonAyarla() {

            // Rebuilds the favourites bar: first the all-leagues button with an empty id, which
            // clears the league filter when clicked, then one button per favourite from
            // GenelAdapter in list order.
            conLigler.removeAllViews();
            List<ModelLigler> liglerA = ga.GetLigFavorite();

            LiglerButtonEkle("", getContext().getResources().getString(R.string.all_lagues),true);


            //Dizi Geçiyoruz
            for(int x = 0; x< liglerA.size(); x++){
                LiglerButtonEkle(liglerA.get(x).getLeague_id(), liglerA.get(x).getLeague_name(),false);
            }

            // Child 0 is the all-leagues button, highlighted as the starting selection.
            LiglerButonlariDizayn((TextView)  conLigler.getChildAt(0));

    }


    /**
     * Adds one league button to the favourites bar; its click passes league_id, empty for all
     * leagues, to LiglerButtonAraMetod. The live flag only makes the label bold, and in this class
     * only the all-leagues button passes true.
     */
    public void LiglerButtonEkle(final String league_id, String league_name, final boolean live) {


        //İtemi OLusturu
        final View item_fixture_lague_title = inflater.inflate(R.layout.item_fixture_lague_title, null);
        TextView txtLig = item_fixture_lague_title.findViewById(R.id.txtLig);
        txtLig.setText(league_name);

        //Padding margin
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Horizontal margins come from a dimension resource; height matches the bar and the text
        // is centred vertically.
        int marginRightLeft = (int) getContext().getResources().getDimension(R.dimen.item_fixture_ligler_text_margin_left_right);
        params.setMargins(marginRightLeft, 0, marginRightLeft, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        txtLig.setLayoutParams(params);

        //İstenirse yazıyı kalın yapıyoruz
        if(live){
            Typeface face5 = txtLig.getTypeface();
            txtLig.setTypeface(face5, Typeface.BOLD);
        }

        conLigler.addView(item_fixture_lague_title);

        item_fixture_lague_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // This cast requires the item layout's root view to be a TextView;
                // LiglerButonlariDizayn casts every bar child the same way.
                LiglerButtonAraMetod((TextView) item_fixture_lague_title, league_id);
            }
        });
    }

    //Lig events metodu
    void LiglerButtonAraMetod(TextView tv, String leagueid){

        //Reklam kontrol ediyoruz
        MainActivity.ReklamKontrol();

        // Selecting a league leaves live mode, sets the league filter and clears the country
        // filter, which would otherwise take precedence in BackroundWorker.
        isLive = false;

        //Ligid Degerini Atiyoruz
        strLigId = leagueid;
        //Countri idsini sıfırlıyoruz
        strCountryId = "";

        //Tasrızlama Yapalıyor
        LiglerButonlariDizayn(tv);

        //LigSezonu aliyoruz
        GetLigSezon();
        // The panel closes and the keyboard hides right away; the fixture refetch happens later,
        // when the season request returns to LigSezonuSuz.
        toggleClose();

        removePhoneKeypad();

        // A button not attached to the bar, such as the one made for a panel click, makes the
        // offset walk throw inside the scroll method's try, so the bar does not move.
        scrollToViewLigHorizantel(conLiglerScrol, tv);
    }

    /**
     * Gives every bar button the normal font and colour, then gives the selected one the other
     * font and the highlight colour. Each step sits in a try, so a non-TextView child or a null
     * selection is skipped instead of thrown.
     */
    public void LiglerButonlariDizayn(TextView secili){

        //Boyaya basliyoruz
        for (int i = 0; i < conLigler.getChildCount(); i++) {

            try{
                Typeface face5 = ResourcesCompat.getFont(getContext(), R.font.pts55f);

                View v = conLigler.getChildAt(i);
                TextView lig = (TextView) v;

                lig.setTextColor(getActivity().getResources().getColor(R.color.text_koyu_bir));
                lig.setTypeface(face5);
            }catch (Exception ex){}
        }

        try{
            Typeface face5 = ResourcesCompat.getFont(getContext(), R.font.pts57f);

            secili.setTextColor(getActivity().getResources().getColor(R.color.sari_ana_renk));
            secili.setTypeface(face5);
        }catch (Exception ex){}
    }

    //Tıklanan ligin sezonunu alıyoruz
    void GetLigSezon( ){

            // The season lookup comes first because BackroundWorker sends strLigSezonu with the
            // league id; LigSezonuSuz then starts the fixture fetch.
            dialog.show();
            new BackroundWorkerLigSezonu().execute();


    }
    /**
     * Takes the year of the first season of the first league in the response as strLigSezonu. Both
     * the success and the failure path end in VeriGetirStert, so the list reloads either way; on
     * failure strLigSezonu keeps its previous value.
     */
    void LigSezonuSuz(String data){

        JSONObject jsonObjectKok = null;

        try {
            jsonObjectKok = new JSONObject(data);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");


            try {

                //Sezonu alıyoruz
                strLigSezonu = jsonArray.getJSONObject(0).getJSONArray("seasons").getJSONObject(0).getString("year");
                Log.d("asd", strLigSezonu);


            } catch (Exception ex) {
            }


        } catch (Exception e) {
            Log.d("asd", e.getMessage());
            VeriGetirStert();
            return;
        }

        VeriGetirStert();


    }

/**
 * Scrolls the favourites bar to the button's x offset within it, as summed by getDeepChildOffset.
 */
private void scrollToViewLigHorizantel( final HorizontalScrollView scrollViewParent, final View view) {
    try {
        Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(childOffset.x, 50);

    } catch (Exception ex) {

    }
}

        //Ülkeler Leiler
    void VeriIslemeUlkeler(String data) {

        // Parses the countries response (code, name, flag) and builds one panel row per country;
        // rows and modelUlkelerArray stay in the same order, so a row's index is its model index.
        // It then shows the leagues of the last clicked country, the first one on the initial
        // load, and wires the panel search.
        Log.d("asd ", "VeriIslemeUlkeler");

        JSONObject jsonObjectKok = null;

        try {
            jsonObjectKok = new JSONObject(data);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");

            for (int i = 0; i < jsonArray.length(); i++) {

                try{
                    ModelUlkeler modelUlkeler = new ModelUlkeler();
                    // The country code is the key UlkeLgleriniGoster compares with each league's
                    // country code.
                    modelUlkeler.setCountry_id(jsonArray.getJSONObject(i).get("code").toString());
                    modelUlkeler.setCountry_name(jsonArray.getJSONObject(i).get("name").toString());
                    modelUlkeler.setCountry_logo(jsonArray.getJSONObject(i).get("flag").toString());

                    // An entry missing a field is skipped by its own catch without stopping the
                    // loop.
                    modelUlkelerArray.add(modelUlkeler);
                }catch (Exception ex){}


            }

            for (int i = 0; i < modelUlkelerArray.size(); i++){

                final View item_fixture_county_forligler = inflater.inflate(R.layout.item_fixture_county_forligler, null);
                // The first row is the default selection until a country is clicked.
                if(i == 0){
                    viewLAstClikedCounty = item_fixture_county_forligler;
                }

                ImageView imgCoutyLogo = (ImageView) item_fixture_county_forligler.findViewById(R.id.imgCoutyLogo);
                // Flags load as vector images through GlideToVectorYou; an empty flag URL gets the
                // no-flag drawable instead.
                if (modelUlkelerArray.get(i).getCountry_logo().isEmpty() == false){
                    GlideToVectorYou
                            .justLoadImage(getActivity(), Uri.parse(modelUlkelerArray.get(i).getCountry_logo()),
                                    imgCoutyLogo);
                }
                else{
                    imgCoutyLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));
                }


                TextView txtCountyName = (TextView) item_fixture_county_forligler.findViewById(R.id.txtCountyName);
                txtCountyName.setText(modelUlkelerArray.get(i).getCountry_name());

                // finalI captures the loop index for the click listener, which runs later.
                final int finalI = i;
                item_fixture_county_forligler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        viewLAstClikedCountyIndex = finalI;
                        viewLAstClikedCounty = item_fixture_county_forligler;
                        UlkeLgleriniGoster(modelUlkelerArray.get(finalI).getCountry_id(), item_fixture_county_forligler);

                    }
                });

                //İlk ülkeye renk ekliyoruz
                if(i == 0){
                    LinearLayout linerUlkelerContiner = (LinearLayout) item_fixture_county_forligler.findViewById(R.id.linerUlkelerContiner);
                    linerUlkelerContiner.setBackgroundColor(getActivity().getResources().getColor(R.color.ikinci_koyu_renk));
                }

                conUlkelerForLigler.addView(item_fixture_county_forligler);
            }

            //ilk tıuklayo gibi yapuoroyz
            UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyIndex).getCountry_id(), viewLAstClikedCounty);
            // The search listener is attached only after both lists exist. An empty country list
            // makes the get call above throw, so the catch below is reached and the search is not
            // wired.
            UlkelerLiglerArama();

        } catch (Exception e) {
            Log.d("asd", e.getMessage());
        }

    }
    /**
     * Starts the countries download, then parses the leagues response into modelLiglerArray. Both
     * run on the main thread and the countries result cannot be delivered until this method
     * returns, so the league list is complete before VeriIslemeUlkeler filters it by country.
     */
    void VeriIslemeLigler(String data){

        //Ülkeler sorgusunu baslatiyoruz
        BackroundWorkerUlkeler bwu = new BackroundWorkerUlkeler();
        bwu.execute();


        JSONObject jsonObjectKok = null;

        try {
            jsonObjectKok = new JSONObject(data);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");

            Log.d("asd", "jsonObjectKok " + String.valueOf(jsonArray.length()) );

            for (int i = 0; i < jsonArray.length(); i++) {

                try{
                    ModelLigler modelLiglerA = new ModelLigler();

                    // Each league keeps its country's code, name and flag so leagues can be
                    // grouped under the country rows.
                    modelLiglerA.setCountry_id(jsonArray.getJSONObject(i).getJSONObject("country").get("code").toString());
                    modelLiglerA.setCountry_name(jsonArray.getJSONObject(i).getJSONObject("country").get("name").toString());
                    modelLiglerA.setCountry_logo(jsonArray.getJSONObject(i).getJSONObject("country").get("flag").toString());
                    modelLiglerA.setLeague_id(jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                    modelLiglerA.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    modelLiglerA.setLeague_logo(jsonArray.getJSONObject(i).getJSONObject("league").get("logo").toString());

                    modelLiglerArray.add(modelLiglerA);
                }catch (Exception ex){
                    Log.d("asd", ex.getMessage());
                }


            }
        } catch (Exception e) {
            Log.d("asd", e.getMessage());
        }
    }


    /**
     * Fills the panel's league column with the leagues whose country code equals country_id, marks
     * item as the selected country row and scrolls the country list to it. A country with no
     * leagues leaves the column empty.
     */
    void UlkeLgleriniGoster(final String country_id, final View item) {

        conLiglerAll.removeAllViews();
        FrameLayout frameLoading = (FrameLayout) root.findViewById(R.id.frameLoading);



        for(int y = 0; y< modelLiglerArray.size(); y++){

            // Captured per row so each click selects its own league.
            final String strLigIdFinal = modelLiglerArray.get(y).getLeague_id();

            if(country_id.equals(modelLiglerArray.get(y).getCountry_id())){


                final View item_fixture_all_ligler = inflater.inflate(R.layout.item_fixture_all_ligler, null);
                ImageView imgLagueLogo = (ImageView) item_fixture_all_ligler.findViewById(R.id.imgLagueLogo);

                // The default emblem is set first and is also Glide's placeholder, so the row
                // shows it until the logo arrives or when the logo URL is empty.
                imgLagueLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));
                if (modelLiglerArray.get(y).getLeague_logo().isEmpty() == false) {
                    Glide.with(getContext()).load(modelLiglerArray.get(y).getLeague_logo())
                            .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(imgLagueLogo);
                }

                TextView txtLagueName = (TextView) item_fixture_all_ligler.findViewById(R.id.txtLagueName);
                txtLagueName.setText(modelLiglerArray.get(y).getLeague_name());


                item_fixture_all_ligler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // toggle shuts the open panel, and LiglerButtonAraMetod then calls
                        // toggleClose, which leaves it closed. The new TextView is never added to
                        // a layout; it only gives LiglerButonlariDizayn something to style, so no
                        // favourites button stays highlighted.
                        toggle();

                        strLigId = strLigIdFinal;
                        TextView textView = new TextView(getActivity());

                        LiglerButtonAraMetod(textView, strLigId);

                    }
                });


                conLiglerAll.addView(item_fixture_all_ligler);
            }
        }

        // Resets every country row's background before the clicked one is highlighted.
        for (int i = 0; i < conUlkelerForLigler.getChildCount(); i++) {

            View v = conUlkelerForLigler.getChildAt(i);
            v.setBackgroundColor(getActivity().getResources().getColor(R.color.ikinci_koyu_renk));
        }
        //Tıklanan ülkeye renk ekliyoruz
        item.setBackgroundColor(getActivity().getResources().getColor(R.color.ucuncu_koyu_renk));


        try{

            // The scroll is posted so it runs after the rows just added have been laid out and
            // have positions.
            ScrollView sv = (ScrollView) root.findViewById(R.id.scrollAllLigler);
            scrollView2.post(new Runnable() {
                @Override
                public void run() {
                    scrollToViewLigler(sv, item);
                }
            });

        }catch (Exception e){}


        // Fades out the loading overlay; later calls set alpha 0 again with no visible change.
        frameLoading.animate().alpha(0);

    }

    /**
     * Vertical counterpart used for the panel's country list; any exception is swallowed and the
     * list does not move.
     */
    private void scrollToViewLigler(final ScrollView scrollViewParent, final View view) {
        try {
            // Get offset within scrollViewChild
            Point childOffset = new Point();
            getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);

            scrollViewParent.smoothScrollTo(0, childOffset.y);

        }catch (Exception ex){

        }
    }

    /**
     * Clears live mode and the league filter, restyles the bar and refetches; strCountryId keeps
     * whatever value it had, so the request uses it if set.
     */
    void UlkelerButtonAraMetod(TextView tv, String countryId){

        isLive = false;
        strLigId = "";

        LiglerButonlariDizayn(tv);
        VeriGetirStert();

        removePhoneKeypad();
    }

    //Ligleri Ulkeleri Ve Uligleri Arama İslemieri Ayarliyoruz
    void UlkelerLiglerArama(){

        // Called from VeriIslemeUlkeler after the lists have loaded, so typing filters data
        // already present.
        editUlkeLigArama =  (EditText) root.findViewById(R.id.editUlkeLigArama);

        editUlkeLigArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two or more characters filter countries and leagues by name; clearing the box
                // restores all countries and the last clicked country's leagues; exactly one
                // character changes nothing. Example: ge filters both lists, while g alone leaves
                // them as they were.
                if (s.length() > 1){
                    AramaUlkeler(String.valueOf(s), false);
                    AramaLigler(String.valueOf(s));
                }
                else if (s.length() == 0){
                    UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyIndex).getCountry_id(), viewLAstClikedCounty);
                    AramaUlkeler(String.valueOf(s), true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


    }
    /**
     * Rebuilds the country column from modelUlkelerArray, keeping names that contain ara ignoring
     * case, or all of them when tumliglerGoster is true. The rebuilt rows carry no highlight, and
     * their clicks set the same last-clicked state as the original rows.
     */
    void AramaUlkeler(String ara, boolean tumliglerGoster){
        try {

            conUlkelerForLigler.removeAllViews();

        for (int i = 0; i < modelUlkelerArray.size(); i++ ) {

            String ulkeAdi = modelUlkelerArray.get(i).getCountry_name().toLowerCase();
            String a = ara.toLowerCase();

            if (ulkeAdi.contains(a) || tumliglerGoster == true) {

                final View item_fixture_county_forligler = inflater.inflate(R.layout.item_fixture_county_forligler, null);



                ImageView imgCoutyLogo = (ImageView) item_fixture_county_forligler.findViewById(R.id.imgCoutyLogo);

                if (modelUlkelerArray.get(i).getCountry_logo().isEmpty() == false){
                    Glide.with(getContext())
                            .load(modelUlkelerArray.get(i).getCountry_logo())
                            .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(imgCoutyLogo);

                }
                else{
                    imgCoutyLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));
                }


                TextView txtCountyName = (TextView) item_fixture_county_forligler.findViewById(R.id.txtCountyName);
                txtCountyName.setText(modelUlkelerArray.get(i).getCountry_name());

                final int viewFinal = i;
                item_fixture_county_forligler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        viewLAstClikedCountyIndex = viewFinal;
                        viewLAstClikedCounty = item_fixture_county_forligler;
                        UlkeLgleriniGoster(modelUlkelerArray.get(viewFinal).getCountry_id(), item_fixture_county_forligler);

                    }
                });


                conUlkelerForLigler.addView(item_fixture_county_forligler);
            }
        }

        } catch (Exception e) {
        }

    }
    /**
     * Rebuilds the league column with every league whose name contains ara ignoring case, across
     * all countries rather than only the selected one; clicks select the league exactly as in
     * UlkeLgleriniGoster.
     */
    void AramaLigler(String ara) {

        try {

            conLiglerAll.removeAllViews();

            for (int i = 0; i < modelLiglerArray.size(); i++) {


                String ligAdi = modelLiglerArray.get(i).getLeague_name().toLowerCase();
                String a = ara.toLowerCase();

                if(ligAdi.contains(a)){

                    final String strLigIdFinal = modelLiglerArray.get(i).getLeague_id();

                    final View item_fixture_all_ligler = inflater.inflate(R.layout.item_fixture_all_ligler, null);

                    ImageView imgLagueLogo = (ImageView) item_fixture_all_ligler.findViewById(R.id.imgLagueLogo);
                    imgLagueLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));
                    if (modelLiglerArray.get(i).getLeague_logo().isEmpty() == false) {
                        Glide.with(getContext()).load(modelLiglerArray.get(i).getLeague_logo())
                                .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(imgLagueLogo);
                    }

                    TextView txtLagueName = (TextView) item_fixture_all_ligler.findViewById(R.id.txtLagueName);
                    txtLagueName.setText(modelLiglerArray.get(i).getLeague_name());


                    item_fixture_all_ligler.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            toggle();

                            strLigId = strLigIdFinal;
                            TextView textView = new TextView(getActivity());

                            LiglerButtonAraMetod(textView, strLigId);
                            
                        }
                    });


                    conLiglerAll.addView(item_fixture_all_ligler);
                }

            }

        } catch (Exception e) {
        }

    }

    /**
     * Hides the soft keyboard for the window holding root; HIDE_NOT_ALWAYS keeps it open if it was
     * forced open.
     */
    public void removePhoneKeypad(){


        try {
            // Try to close the keyboard
            InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){}


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from other menus out of this fragment's bar before its own
        // menu is inflated; the title joins titleKendisi and the current titleOnEk.
        menu.clear();
        inflater.inflate(R.menu.menu_fixture, menu);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(titleKendisi + " " + titleOnEk);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.app_bar_search) {

            //Ligler paneli açıksa kapatıyoruz
            if (ligPaneliAcik) {
                // Closes the league panel so the two panels are not open together.
                toggleClose();
            }

            AramaGoster();
            Log.d("asd", "serch tikşlandi");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Arama panelini gösteriyoruz
    void AramaGoster(){
        // Focus lets typing start at once; text already in the field is not reapplied until it
        // changes.
        conArama.setVisibility(View.VISIBLE);
        editFixtureSearch.requestFocus();
    }

    //Arama panelini gizliyoruz
    void AramaGizle(){
        // Restores the unfiltered list before hiding; the field's text stays in place.
        VeriListeleme("");
        conArama.setVisibility(View.GONE);
        editFixtureSearch.clearFocus();
        removePhoneKeypad();
    }

    /**
     * Downloads the countries list as one string; any failure returns an empty string, which makes
     * the JSON parse in VeriIslemeUlkeler fail and log.
     */
    public class BackroundWorkerUlkeler extends AsyncTask<String, String, String> {

        public BackroundWorkerUlkeler() {
        }

        @Override
        protected String doInBackground(String... params) {

            String bosCevap = "";


                String webURL = coreServerUrl + "/fixture/countries";

                try {
                    //Create a URL object holding our url
                    URL myUrl = new URL(webURL);
                    //Create a connection
                    URLConnection connection = myUrl.openConnection();

                    // Requests send a browser User-Agent header, and connect and read each time
                    // out after 10 seconds.
                    connection.setRequestProperty ( "User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0" );

                    try {

                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        connection.connect();

                        //Mevcut json data i al
                        try (InputStream inputStream = connection.getInputStream()) {

                            StringBuilder buffer = new StringBuilder();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                            String line = "";
                            while ((line = reader.readLine()) != null) {
                                //buffr reader deki veriyi json'a aktr
                                buffer.append(line);
                            }

                            // Lines are joined without their line breaks; JSON parsing does not
                            // need them between tokens.
                            String finalJson = buffer.toString();
                            return finalJson;
                        }
                    } catch (Exception e) {
                        Log.d("hata", e.toString());

                        return bosCevap;
                    }

                } catch (Exception e1) {
                    Log.d("hata", e1.toString());
                    return bosCevap;

                }
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);

            VeriIslemeUlkeler(data);

        }

    }

    /**
     * Same download as the countries worker, for the leagues list; its result goes to
     * VeriIslemeLigler, which in turn starts the countries download.
     */
    public class BackroundWorkerLigler extends AsyncTask<String, String, String> {

        public BackroundWorkerLigler() {
        }

        @Override
        protected String doInBackground(String... params) {

            String bosCevap = "";


            String webURL = coreServerUrl + "/fixture/leagues";

            try {
                //Create a URL object holding our url
                URL myUrl = new URL(webURL);
                //Create a connection
                URLConnection connection = myUrl.openConnection();

                connection.setRequestProperty ( "User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0" );

                try {

                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.connect();

                    //Mevcut json data i al
                    try (InputStream inputStream = connection.getInputStream()) {

                        StringBuilder buffer = new StringBuilder();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            //buffr reader deki veriyi json'a aktr
                            buffer.append(line);
                        }

                        String finalJson = buffer.toString();
                        return finalJson;
                    }
                } catch (Exception e) {
                    Log.d("hata", e.toString());

                    return bosCevap;
                }

            } catch (Exception e1) {
                Log.d("hata", e1.toString());
                return bosCevap;

            }
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);

            VeriIslemeLigler(data);

        }

    }
    /**
     * Fetches the current league for strLigId as read when doInBackground runs; after the
     * all-leagues button the id is empty and is sent that way.
     */
    public class BackroundWorkerLigSezonu extends AsyncTask<String, String, String> {

        public BackroundWorkerLigSezonu() {
        }

        @Override
        protected String doInBackground(String... params) {

            String bosCevap = "";

            String webURL = coreServerUrl + "/fixture/currentleague?id=" + strLigId;

            try {
                //Create a URL object holding our url
                URL myUrl = new URL(webURL);
                //Create a connection
                URLConnection connection = myUrl.openConnection();

                connection.setRequestProperty ( "User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0" );

                try {

                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.connect();

                    //Mevcut json data i al
                    try (InputStream inputStream = connection.getInputStream()) {

                        StringBuilder buffer = new StringBuilder();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            //buffr reader deki veriyi json'a aktr
                            buffer.append(line);
                        }

                        String finalJson = buffer.toString();
                        return finalJson;
                    }
                } catch (Exception e) {
                    Log.d("hata", e.toString());

                    return bosCevap;
                }

            } catch (Exception e1) {
                Log.d("hata", e1.toString());
                return bosCevap;

            }
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);

            LigSezonuSuz(data);


        }

    }



    /**
     * Builds the fixtures or live URL from the shared fields, logs a screen-view analytics event
     * for the mode, downloads the body and returns it, or an empty string on any failure.
     */
    public class BackroundWorker extends AsyncTask<String, String, String> {


        public BackroundWorker() {
        }

        @Override
        protected String doInBackground(String... params) {

            String bosCevap = "";

            // Example: with strCountryId empty and strLigId set, the URL ends with &leagues= and
            // the id, then &season= and strLigSezonu; with both empty only date and timezone are
            // sent.
            String filtre = "";
            if (strCountryId.isEmpty() == false){
                filtre = "&country_id=" + strCountryId;
            }
            else{
                if (strLigId.isEmpty() == false){
                    filtre = "&leagues=" + strLigId + "&season=" + strLigSezonu;
                }
            }


            String webURL = coreServerUrl + "/fixture/fixtures?date=" + strTarih + "&timezone=" + MainActivity.timeZone.getID() + filtre;

            // Live mode replaces the whole URL, so date, league and country filters do not apply.
            if (isLive){

                webURL = coreServerUrl + "/fixture/live?live=all&timezone=" + MainActivity.timeZone.getID();

                //Analitik
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Live");
                // the key for the item name parameter is FirebaseAnalytics.Param.ITEM_NAME
                // the value for the parameter is an arbitrary string
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fixture Fragment Live");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "FixtureFragmentLive");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            }
            else{
                //Analitik
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "All");
                // the key for the item name parameter is FirebaseAnalytics.Param.ITEM_NAME
                // the value for the parameter is an arbitrary string
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fixture Fragment All");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "FixtureFragmentAll");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            }

            Log.d("asd", webURL);

            try {

                Log.d("url", webURL);
                HttpURLConnection connection = null;
                connection = (HttpURLConnection) new URL(webURL).openConnection();

                connection.setRequestProperty ( "User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36" );

                try {

                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.connect();

                    InputStream inputStream;

                    //Sunucu hatasında hata gövdesini okuyoruz
                    if (connection.getResponseCode() == 500) {
                        inputStream = connection.getErrorStream();
                    }
                    else{
                        inputStream = connection.getInputStream();
                    }
                    // A try with an existing effectively final variable closes the stream at the
                    // end of the block.
                    try (inputStream) {
                        StringBuilder buffer = new StringBuilder();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            //buffr reader deki veriyi json'a aktr
                            buffer.append(line);
                        }

                        String finalJson = buffer.toString();

                        return finalJson;
                    }

                } catch (Exception e) {
                    Log.d("hata", e.toString());

                }

            } catch (Exception e1) {
                Log.d("hata", e1.toString());
            }
            // Reached after any caught failure; VeriIslemeBasladi then fails to parse the empty
            // string and dismisses the dialog.
            return bosCevap;
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);

            // A fragment left while the request ran has no activity to build the list with.
            if (isAdded())
                VeriIslemeBasladi(data);

        }

    }


    /**
     * Inserts a new banner AdView at index 0 and then every ITEMS_PER_AD positions; the bound is
     * re-read each pass because the list grows. Example with ITEMS_PER_AD of 4 and three matches:
     * ads go in at 0 and then at 4, the end of the list, giving ad, three matches, ad.
     */
    private void addBannerAds() {
        for (int i = 0; i <= ModelFixtureItemArray.size(); i += MainActivity.ITEMS_PER_AD) {
            final AdView adView = new AdView(getContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getActivity().getResources().getString(R.string.reklam_admob_banner));

            ModelFixtureItemArray.add(i, adView);
        }
    }

    /**
     * Sets up and loads the banner ads.
     */
    private void loadBannerAds() {
        // Load the adView ads asynchronously.
        loadBannerAd(0);
    }

    /**
     * load adViews one after the other
     *
     */
    private void loadBannerAd(final int index) {

        // Stops the chain once the index passes the end of the list.
        if (index >= ModelFixtureItemArray.size()) {
            return;
        }

        Object item = ModelFixtureItemArray.get(index);
        // loadBannerAd starts at 0 and steps by ITEMS_PER_AD, where addBannerAds inserted the ads.
        // A chain still running for an earlier list stops once the rebuilt list holds a match here.
        if (!(item instanceof AdView)) {
            return;
        }

        final AdView adView = (AdView) item;

        // Set an AdListener on the adView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The previous banner ad failed to load. Call loadBannerAd to try
                        // loading the next ad in the items list.
                        Log.e(
                                "MainActivity",
                                "The previous banner ad failed to load with error: "
                                        + String.format("domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage())
                                        + ". Attempting to"
                                        + " load the next banner ad in the items list.");
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);
                    }
                });

        // Load the banner ad.
        adView.loadAd(new AdRequest.Builder().build());

    }

}
