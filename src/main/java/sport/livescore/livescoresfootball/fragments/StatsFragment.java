package sport.livescore.livescoresfootball.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.activitys.PlayerDetailActivity;
import sport.livescore.livescoresfootball.activitys.TeamDetailActivity;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.adapter.MyTimeSpan;
import sport.livescore.livescoresfootball.adapter.RecyclerViewAdapterStats;
import sport.livescore.livescoresfootball.enums.EnumStatsButons;
import sport.livescore.livescoresfootball.modeller.ModelEventsModernizered;
import sport.livescore.livescoresfootball.modeller.ModelFixtureItem;
import sport.livescore.livescoresfootball.modeller.ModelH2H;
import sport.livescore.livescoresfootball.modeller.ModelLigler;
import sport.livescore.livescoresfootball.modeller.ModelLinesup;
import sport.livescore.livescoresfootball.modeller.ModelPlayerGoalStatistik;
import sport.livescore.livescoresfootball.modeller.ModelStanding;
import sport.livescore.livescoresfootball.modeller.ModelTeamFixture;
import sport.livescore.livescoresfootball.modeller.ModelUlkeler;

/**
 * One instance keeps all list data and view references in fields. Network work runs in inner
 * AsyncTask classes, and their onPostExecute calls back into the VeriIsleme methods here on the
 * main thread, so parsing and view updates share one thread with the click handlers.
 */
public class StatsFragment extends Fragment{


    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray;

    /**
     * Country and league lists for the selection panel, each filled once by its parser. Country
     * taps and search filter these lists in memory and send no new request.
     */
    ArrayList<ModelUlkeler> modelUlkelerArray;
    ArrayList<ModelLigler> modelLiglerArray;
    /**
     * Season labels from the season request. They are reversed after parsing, so the popup lists
     * them in the opposite order to the server.
     */
    ArrayList<String> modelAllSeasonsArray;
    ArrayList<ModelLinesup> modelLinesupHomeArray,modelLinesupAwayArray,
            modelLinesupYedeklerHomeArray,modelLinesupYedeklerAwayArray,
            modelLinesupCoachHomeArray,modelLinesupCoachAwayArray;

    /**
     * Rows of the current standings. VeriIslemeStanding sorts this list in place twice, so after a
     * load it is in away-table order, not overall order.
     */
    ArrayList<ModelStanding> modelStandingArray;
    /**
     * Declared as Object lists because the results list holds both ModelFixtureItem entries and
     * the AdView banners that addBannerAds inserts between them; the fixtures list only ever
     * receives matches.
     */
    ArrayList<Object> ModelFixtureItemArray,ModelFixtureItemArrayFixture;
    ArrayList<ModelTeamFixture> modelResultsItemArray;

    ArrayList<ModelH2H> modelH2HArray,modelH2HHomeArray,modelH2HAwayArray;

    /**
     * Top-scorer rows, kept in the order the server sends them.
     */
    ArrayList<ModelPlayerGoalStatistik> modelGoalsArray;

    FirebaseAnalytics mFirebaseAnalytics;

    RecyclerView recyclerView,recyclerViewFixture;

    /**
     * League and season used by the standings, results, fixtures, goals and current-season
     * requests. Each worker reads them when its doInBackground runs, not when it is created, so a
     * change made before a queued request starts applies to that request.
     */
    String secilenLigId,secilenLigSezon;
    int viewLAstClikedCountyIndex;
    String strCountryId;
    EditText editUlkeLigArama;

    /**
     * Date bounds set in StartVeriler: today, today minus 7000 days and today plus 7000 days.
     * Results ask for past-to-today and fixtures ask for today-to-future.
     */
    String strTarihSimdi,strTarihGecmis,strTarihGelecek;
    /**
     * League chosen from the panel. While it is empty, the results list uses the blocked-league
     * filter; once set, results keep only matches of exactly this league.
     */
    String strLigId;

    GenelAdapter ga;
    /**
     * Leagues returned by GenelAdapter.GetBlockLig. When strLigId is empty, results from any
     * league in this list are left out.
     */
    List<ModelLigler> modelLiglerSeciliArray;


    /**
     * Assigned in StartVeriler from MainActivity.con, not from onCreateView's parameter; every row
     * layout in this class is inflated through it with no parent.
     */
    LayoutInflater inflater;
    String coreServerUrl;
    View viewLAstClikedCounty,root;
    /**
     * Open state of the league panel. toggle and toggleClose set it together with the panel icon,
     * so the two stay in step.
     */
    boolean ligPaneliAcik=false;

    /**
     * Shared static that both list parsers reset to 0 before filling their lists.
     */
    public static int firstLiveIncex=0;
    NestedScrollView scrollView2;
    HorizontalScrollView conLiglerScrol;


    FrameLayout conStanding,conFixturesAna,conResultsAna,conGoals,
                conGoalsLoading,conFixturesAnaLoading,conResultAnaLoading,conStandingLoading;

    LinearLayout conNodata,conNodataFixture;

    LinearLayout conLiglerAll,conLigler,conUlkelerForLigler,conStandingOverall
            ,conStandingHome,conStandingAway,itemcontiner;

    TextView txtTables,txtResults,txtFixtures,txtGoals,txtSeason;

    LinearLayout conGoalsItems,conResults,conFixtures;


    /**
     * The three isStarted flags record which tabs have already sent a request for the current
     * league and season. isYuklendi makes StartVeriler run once per instance, and isStartedLigUlke
     * makes the panel's league request run once.
     */
    boolean isStartedResults,isStartedFixtures,isStartedGoals,
        isYuklendi,isStartedLigUlke;



    /**
     * Builds the fragment with an empty argument Bundle. Nothing is set up here; the work waits
     * for onCreateOptionsMenu.
     */
    public static StatsFragment newInstance(String com,String res) {
        StatsFragment f = new StatsFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Only inflates the layout and opts into the options menu. That opt-in is what later makes
     * onCreateOptionsMenu, and so StartVeriler, run after root has been assigned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_stats, container, false);
        setHasOptionsMenu(true);



        return root;
    }

    /**
     * Binds views, allocates lists and computes the date bounds, then starts the load chain. It
     * must run after onCreateView, since every lookup goes through root. ButonlarAyarla must come
     * before PanellerGizleGoster, which recolours the tab labels that ButonlarAyarla assigns.
     * LiglerButtonAyarla comes last because it sends the first request, and its handler expects
     * all views and lists to exist.
     */
    void StartVeriler(){

         // Rows are inflated through this service inflater taken from MainActivity.con, so they
         // use that context rather than the fragment's own inflater.
         inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());



        // Base address that every request path in this class is appended to.
        coreServerUrl=getActivity().getResources().getString(R.string.core_server_url);


        ga=new GenelAdapter(getContext());
        modelLiglerSeciliArray=ga.GetBlockLig();


        itemcontiner=root.findViewById(R.id.continer);

        conLigler=root.findViewById(R.id.conLigler);

        conLiglerScrol=(HorizontalScrollView)root.findViewById(R.id.conLiglerScrol);
        scrollView2=root.findViewById(R.id.scrollView2);
        conUlkelerForLigler=root.findViewById(R.id.conUlkelerForLigler);
        conLiglerAll=root.findViewById(R.id.conLiglerAll);



        // Both start empty. An empty strLigId makes the results tab use the blocked-league filter
        // until a league is picked in the panel.
        strLigId="";
        strCountryId="";
        ModelFixtureItemArray=new ArrayList<>();
        ModelFixtureItemArrayFixture=new ArrayList<>();
        modelResultsItemArray=new ArrayList<>();
        modelUlkelerArray=new ArrayList<>();
        modelLiglerArray=new ArrayList<>();

        modelAllSeasonsArray=new ArrayList<>();

        modelLinesupHomeArray = new ArrayList<>();
        modelLinesupAwayArray = new ArrayList<>();

        modelLinesupYedeklerHomeArray= new ArrayList<>();
        modelLinesupYedeklerAwayArray= new ArrayList<>();

        modelLinesupCoachHomeArray= new ArrayList<>();
        modelLinesupCoachAwayArray= new ArrayList<>();

        modelStandingArray = new ArrayList<>();

        modelH2HArray = new ArrayList<>();
        modelH2HHomeArray = new ArrayList<>();
        modelH2HAwayArray = new ArrayList<>();

        modelGoalsArray = new ArrayList<>();


        conStanding=root.findViewById(R.id.conStanding);
        conStandingOverall=root.findViewById(R.id.conStandingOverall);
        conStandingHome=root.findViewById(R.id.conStandingHome);
        conStandingAway=root.findViewById(R.id.conStandingAway);
        conStandingLoading=root.findViewById(R.id.conStandingLoading);

        conResultsAna=root.findViewById(R.id.conResultsAna);
        conResultAnaLoading=root.findViewById(R.id.conResultAnaLoading);
        recyclerView = (RecyclerView)root.findViewById(R.id.conResults);

        conFixturesAna=root.findViewById(R.id.conFixturesAna);
        conFixturesAnaLoading=root.findViewById(R.id.conFixturesAnaLoading);
        recyclerViewFixture = (RecyclerView)root.findViewById(R.id.conFixtures);
        conNodataFixture=root.findViewById(R.id.conNodataFixture);

        conGoals=root.findViewById(R.id.conGoals);
        conGoalsItems=root.findViewById(R.id.conGoalsItems);
        conGoalsLoading=root.findViewById(R.id.conGoalsLoading);
        conNodata=root.findViewById(R.id.conNodata);

        modelEventsModernizeredArray=new ArrayList<>();



        // Both calendars start at the current moment. One is moved 7000 days back and the other
        // 7000 days forward, roughly 19 years each way. All three dates are formatted as
        // yyyy-MM-dd with a US locale, so the digits stay ASCII for the query strings.
        Calendar calendarGecmis = Calendar.getInstance();
        Calendar calendarGelecek = Calendar.getInstance();
        SimpleDateFormat simpleDateFormatSimdi=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        strTarihSimdi=simpleDateFormatSimdi.format(calendarGecmis.getTime());
        calendarGecmis.add(Calendar.DATE, -7000);
        strTarihGecmis=simpleDateFormatSimdi.format(calendarGecmis.getTime());

        calendarGelecek.add(Calendar.DATE, 7000);
        strTarihGelecek=simpleDateFormatSimdi.format(calendarGelecek.getTime());



        Log.d("asd",strTarihGecmis+" - " +strTarihGelecek);

        // Tapping the slider frame opens or closes the league panel. The first opening also sends
        // the league request.
        FrameLayout frameSliderMenuLigler =root.findViewById(R.id.frameSliderMenuLigler);
        frameSliderMenuLigler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("asd","tiklamdi toggle");

                toggle();
            }
        });



        ButonlarAyarla();

        PanellerGizleGoster(EnumStatsButons.Table);

        LiglerButtonAyarla();

    }


    /**
     * Wires the four tab labels. Tables only switches panels, because standings already load with
     * each league. The other three send their request on the first tap after each league or season
     * change, and switch panels on every tap.
     */
    void ButonlarAyarla(){

        txtTables=root.findViewById(R.id.txtTables);
        txtTables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanellerGizleGoster(EnumStatsButons.Table);

                MainActivity.ReklamKontrol();


            }
        });

        txtResults=root.findViewById(R.id.txtResults);
        txtResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before execute, so a second tap while the request is still
                // running does not send another.
                if (isStartedResults==false){
                    isStartedResults=true;
                    // AsyncTask.execute runs tasks one after another on a single background
                    // thread, so this request waits behind any task that is still running.
                    new BWorkerResulat().execute();
                }

                PanellerGizleGoster(EnumStatsButons.Results);

                MainActivity.ReklamKontrol();

            }
        });

        txtFixtures=root.findViewById(R.id.txtFixtures);
        txtFixtures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStartedFixtures==false){
                    isStartedFixtures=true;
                    new BWorkerFixtures().execute();
                }

                PanellerGizleGoster(EnumStatsButons.Fixture);

                MainActivity.ReklamKontrol();

            }
        });

        txtGoals=root.findViewById(R.id.txtGoals);
        txtGoals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStartedGoals==false){
                    isStartedGoals=true;
                    new BWorkerGoals().execute();

                }

                PanellerGizleGoster(EnumStatsButons.Goals);

                MainActivity.ReklamKontrol();

            }
        });

        // Only bound here. Its click handler is attached in VeriIslemeAllSeason once the season
        // list has arrived.
        txtSeason=root.findViewById(R.id.txtSeason);




    }



    /**
     * Hides all four panels and dims all four labels, then shows and whitens only the pair for the
     * given value. A value matching none of the four leaves every panel hidden. Calling it twice
     * with the same value gives the same state.
     */
    void PanellerGizleGoster(EnumStatsButons enumStatsButons){
        conStanding.setVisibility(View.GONE);
        conResultsAna.setVisibility(View.GONE);
        conFixturesAna.setVisibility(View.GONE);
        conGoals.setVisibility(View.GONE);


        txtTables.setTextColor(getActivity().getResources().getColor(R.color.text_koyu_bir));
        txtResults.setTextColor(getActivity().getResources().getColor(R.color.text_koyu_bir));
        txtFixtures.setTextColor(getActivity().getResources().getColor(R.color.text_koyu_bir));
        txtGoals.setTextColor(getActivity().getResources().getColor(R.color.text_koyu_bir));


        if (EnumStatsButons.Table==enumStatsButons){
            conStanding.setVisibility(View.VISIBLE);
            txtTables.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        }else if (EnumStatsButons.Results==enumStatsButons){
            conResultsAna.setVisibility(View.VISIBLE);
            txtResults.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        }else if (EnumStatsButons.Fixture==enumStatsButons){
            conFixturesAna.setVisibility(View.VISIBLE);
            txtFixtures.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        }else if (EnumStatsButons.Goals==enumStatsButons){
            conGoals.setVisibility(View.VISIBLE);
            txtGoals.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        }
    }




    // BWorker işlemleri

    @SuppressLint("StaticFieldLeak")
    public class BackroundWorkerLigler extends AsyncTask<String,String,String>
    {

        /**
         * Fetches the full league list for the panel. On any failure it logs the error and returns
         * an empty string, which VeriIslemeLigler cannot parse, so the league list stays empty.
         */
        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/leagues";
            try {

                URL url = new URL(jsonurl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                // Ten seconds each for connecting and for every read. A timeout surfaces as an
                // exception in the catch below.
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);

                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    // The body is read line by line and joined with no separator. For JSON this
                    // makes no difference, since line breaks between tokens are only whitespace.
                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder=new StringBuilder();

                    String satir;
                    while ((satir=veriokuma.readLine())!=null){
                        builder.append(satir);
                    }

                    String sonuc=builder.toString();



                    return sonuc;
                }
            } catch (Exception e) {
                String deger=e.toString();
                Log.d("hata",deger);

            }
            return "";
        }

        /**
         * onPostExecute runs on the main thread, so parsing and all view changes in the handler
         * happen there.
         */
        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);

            VeriIslemeLigler(veri);
        }
    }


    /**
     * Adds a top-row button for each favourite league, in favourite order. The first favourite
     * becomes the selected league and title, and child 0 of conLigler is highlighted as its
     * button. With no favourites, secilenLigId and the title keep their previous values. Finally
     * it requests the season list.
     */
    public void LiglerButtonAyarla(){
        List<ModelLigler> favLigler;

        favLigler=ga.GetLigFavorite();

        for (int a = 0; a<favLigler.size(); a++){
            if (a==0){
                secilenLigId=favLigler.get(a).getLeague_id();
                selectedTitle=favLigler.get(a).getLeague_name();
            }
            LiglerButtonEkle(favLigler.get(a).getLeague_id(),favLigler.get(a).getLeague_name());

        }

        // Relies on buttons being appended in favourite order, so child 0 is the label for the
        // first favourite.
        TextView txtTitle=(TextView) conLigler.getChildAt(0);

        LiglerButonlariDizayn(txtTitle);


        // The season handler ends by calling VeriGetirStert, so this request is what starts the
        // first standings load.
        new BWorkerAllSeasons().execute();


    }

    /**
     * Inflates one league label with no parent and appends it to conLigler. The margins and
     * vertical centring are applied to the inner text view. Each label's listener captures the
     * league id and name passed in.
     */
    public void LiglerButtonEkle(String strLigId,String strlagueName){
        View ligItem=inflater.inflate(R.layout.item_fixture_lague_title,null);
        TextView txtLigName=ligItem.findViewById(R.id.txtLig);
        txtLigName.setText(strlagueName);
        LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.FILL_PARENT);
        // The same dimension is used for the left and right margins; top and bottom stay 0.
        linearLayoutParams.setMargins((int)getContext().getResources().getDimension(R.dimen.item_fixture_ligler_text_margin_left_right),0,(int) getContext().getResources().getDimension(R.dimen.item_fixture_ligler_text_margin_left_right),0);
        linearLayoutParams.gravity= Gravity.CENTER_VERTICAL;
        txtLigName.setLayoutParams(linearLayoutParams);
        conLigler.addView(ligItem);

        ligItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item root is cast to TextView. This only works while the
                // item_fixture_lague_title root is itself a TextView. The results filter goes back
                // to the blocked-league check, dropping a league picked from the panel.
                StatsFragment.this.strLigId="";
                LiglerButtonAraMetod((TextView) ligItem,strLigId,strlagueName);
                MainActivity.ReklamKontrol();

            }
        });
    }

    // lig secilde yapilacak islemler
    void LiglerButtonAraMetod(TextView txtTitle,String strLigIdf,String strNamf){
        // The title and league are set first, because VeriGetirStert shows selectedTitle and the
        // workers read secilenLigId. The panel is then closed and the top row scrolled to the
        // chosen label. A label made with new TextView has no parent, so that scroll throws inside
        // its own try and does nothing.
        selectedTitle=strNamf;
        secilenLigId=strLigIdf;
        LiglerButonlariDizayn(txtTitle);
        VeriGetirStert();
        toggleClose();

        scrollToViewLigHorizantel(conLiglerScrol,txtTitle);
    }


    /**
     * Resets every child of conLigler to the dark colour, then colours the given label. A child
     * that is not a TextView fails its cast and is skipped by its own catch, so one such child
     * does not stop the loop. A label outside conLigler, as panel picks pass in, leaves every top
     * button dark.
     */
    public void LiglerButonlariDizayn(TextView txtLigName){
        for (int a = 0;a<conLigler.getChildCount();a++){
            try {
                TextView txtTemp=(TextView) conLigler.getChildAt(a);
                txtTemp.setTextColor(getActivity().getResources().getColor(R.color.text_koyu_bir));
            }catch (Exception k){
            }

        }
        try {
            txtLigName.setTextColor(getActivity().getResources().getColor(R.color.sari_ana_renk));
        }catch (Exception k){

        }
    }


    /**
     * Computes the label's x offset inside the horizontal scroller with getDeepChildOffset and
     * smooth-scrolls to it, within the scroll range. Any failure in the offset walk is ignored.
     */
    private void scrollToViewLigHorizantel(HorizontalScrollView scrollView, View view) {

        try {
            Point childOffset = new Point();
            getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
            scrollView.smoothScrollTo(childOffset.x, 50);
        }catch (Exception k){
        }
    }

    /**
     * Opens or closes the league panel. The first call ever also sends BackroundWorkerLigler,
     * whose handler goes on to load the countries; later calls reuse those lists.
     */
    private void toggle() {

        if (isStartedLigUlke==false){
            isStartedLigUlke=true;
            new BackroundWorkerLigler().execute();
        }

        // ligPaneliAcik is the slider open state. The icon and the visibility below are both
        // derived from it, so it must be flipped before setVisibility.
        if (ligPaneliAcik){
            ligPaneliAcik=false;
            ((ImageView)root.findViewById(R.id.imgBtnSliderMenuLigler)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.more_ligs_icon));
        }else {
            ligPaneliAcik=true;
            ((ImageView)root.findViewById(R.id.imgBtnSliderMenuLigler)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.close_ligs_arrow));
        }

        // beginDelayedTransition must come before the visibility change. It records the current
        // state and animates the next layout change as a 300 ms slide from the top, limited to
        // frameLiglerCon.
        View frameSubMenuLigler=root.findViewById(R.id.frameLiglerCon);
        ViewGroup viewGroupSlider = (ViewGroup) root.findViewById(R.id.parent); // your root element here
        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(300);
        transition.addTarget(R.id.frameLiglerCon);
        TransitionManager.beginDelayedTransition(viewGroupSlider, transition);
        frameSubMenuLigler.setVisibility(ligPaneliAcik ? View.VISIBLE : View.GONE);

    }



    /**
     * Closes the panel whatever its current state, resetting the flag and icon the way toggle
     * does, with the same slide. It runs after every league choice, so the panel ends closed even
     * when toggle has already closed it.
     */
    private void toggleClose() {

        ligPaneliAcik=false;
        ((ImageView)root.findViewById(R.id.imgBtnSliderMenuLigler)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.more_ligs_icon));


        View frameSubMenuLigler=root.findViewById(R.id.frameLiglerCon);
        ViewGroup viewGroupSlider = (ViewGroup) root.findViewById(R.id.parent); // your root element here
        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(300);
        transition.addTarget(R.id.frameLiglerCon);
        TransitionManager.beginDelayedTransition(viewGroupSlider, transition);
        frameSubMenuLigler.setVisibility( View.GONE );

    }



    /**
     * Scrolls the nested scroller vertically to the view's offset found by getDeepChildOffset. A
     * view outside this scroller makes the offset walk throw, and that is only logged.
     */
    private void scrollToView(NestedScrollView scrollView, View view) {


        try {
            // Get deepChild Offset
            Point childOffset = new Point();
            getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
            // Scroll to child.
            scrollView.smoothScrollTo(0, childOffset.y);

            Log.d("asd childOffset",String.valueOf(childOffset.y));
        }catch (Exception k){
            Log.d("asd childOffset",k.getMessage());
        }
    }




    /**
     * Adds the view's left and top to the point, then repeats with the view's parent, until the
     * parent reached is the given ancestor. For example, a row at top 40 inside a list at top 100
     * inside the scroller gives y = 140. The ancestor must enclose the view; otherwise the walk
     * runs off the tree and throws, which every caller catches.
     */
    private void getDeepChildOffset(ViewGroup parent, ViewParent child, View view, Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) child;
        accumulatedOffset.x += view.getLeft();
        accumulatedOffset.y += view.getTop();
        if (parentGroup.equals(parent)) {
            return;
        }
        getDeepChildOffset(parent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }




    // Ulkelerin gosterlemesi
    void VeriIslemeUlkeler(String veri){
        // Parses the countries into modelUlkelerArray, then adds one row per country to the panel.
        // Row 0 is remembered as viewLAstClikedCounty and given the base background. Tapping a row
        // lists that country's leagues. Finally the first country is selected and the search field
        // is wired.
        Log.d("asd ","VeriIslemeUlkeler");

        try {

            JSONObject jsonObjectKok = new JSONObject(veri);
            JSONArray jsonObject=jsonObjectKok.getJSONArray("response");


            // Each entry has its own try, so an entry missing code, name or flag is dropped
            // without losing the rest.
            for (int a=0;a<jsonObject.length();a++){
                try {

                    ModelUlkeler it = new ModelUlkeler();

                    it.setCountry_id(jsonObject.getJSONObject(a).get("code").toString());
                    it.setCountry_name(jsonObject.getJSONObject(a).get("name").toString());
                    it.setCountry_logo(jsonObject.getJSONObject(a).get("flag").toString());


                    modelUlkelerArray.add(it);
                } catch (Exception e) {
                }
            }



            // The first-country selection below needs the leagues already in modelLiglerArray.
            // VeriIslemeLigler fills them on the main thread before this handler can be delivered.
            for (int k=0;k<modelUlkelerArray.size();k++){
                View conCountys=inflater.inflate(R.layout.item_fixture_county_forligler,null);
                if (k==0){
                    viewLAstClikedCounty=conCountys;

                }
                ImageView imgCountyLogo=conCountys.findViewById(R.id.imgCoutyLogo);
                // An empty flag URL falls back to the local no-flag drawable; any other value is
                // loaded through GlideToVectorYou.
                if (!modelUlkelerArray.get(k).getCountry_logo().isEmpty()){
                    GlideToVectorYou.justLoadImage(getActivity(), Uri.parse(modelUlkelerArray.get(k).getCountry_logo()),imgCountyLogo);
                }else {
                    imgCountyLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));
                }
                TextView txtCountyName=conCountys.findViewById(R.id.txtCountyName);
                txtCountyName.setText(modelUlkelerArray.get(k).getCountry_name());
                // Copied into an effectively final local so the listener can capture the index.
                int finalK = k;

                conCountys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UlkeLgleriniGoster(modelUlkelerArray.get(finalK).getCountry_id(),conCountys);
                    }
                });

                if (k==0){
                    LinearLayout conUlkeContiner=conCountys.findViewById(R.id.linerUlkelerContiner);
                    conUlkeContiner.setBackgroundColor(getActivity().getResources().getColor(R.color.ikinci_koyu_renk));
                }

                conUlkelerForLigler.addView(conCountys);
            }


            // viewLAstClikedCountyIndex is never assigned and stays 0, so this always selects the
            // first country. An empty country list throws here, and the catch below skips the
            // search setup.
            UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyIndex).getCountry_id(),viewLAstClikedCounty);
            UlkelerLiglerArama();

        }  catch (Exception e) {
            Log.d("asd",e.getMessage());
        }

    }



    /**
     * Sends the country request first, then parses the league response into modelLiglerArray. The
     * order cannot race: the country result arrives through onPostExecute on the main thread,
     * which cannot run until this method returns, so the league list is complete before countries
     * are shown. Entries missing any of the six fields are logged and dropped, and an unparsable
     * response leaves the list empty.
     */
    void VeriIslemeLigler(String veri){

        BackroundWorkerUlkeler backroundWorker=new BackroundWorkerUlkeler();
        backroundWorker.execute();


        try {

            JSONObject jsonObjectKok = new JSONObject(veri);

            JSONArray jsonObject=jsonObjectKok.getJSONArray("response");

            Log.d("asd","jsonObjectKok " + jsonObject.length());
            for (int a=0;a<jsonObject.length();a++){
                try {
                    ModelLigler it = new ModelLigler();
                    it.setCountry_id(jsonObject.getJSONObject(a).getJSONObject("country").get("code").toString());
                    it.setCountry_name(jsonObject.getJSONObject(a).getJSONObject("country").get("name").toString());
                    it.setCountry_logo(jsonObject.getJSONObject(a).getJSONObject("country").get("flag").toString());

                    it.setLeague_id(jsonObject.getJSONObject(a).getJSONObject("league").get("id").toString());
                    it.setLeague_name(jsonObject.getJSONObject(a).getJSONObject("league").get("name").toString());
                    it.setLeague_logo(jsonObject.getJSONObject(a).getJSONObject("league").get("logo").toString());

                    modelLiglerArray.add(it);
                } catch (Exception e) {
                    Log.d("asd",e.getMessage());
                }
            }
        }  catch (Exception e) {
        }



    }


    /**
     * Rebuilds the league list with the leagues whose stored country id equals the given one; an
     * id with no match leaves the list empty. It then marks the given row as the selected country,
     * scrolls the panel to it and fades out the loading overlay.
     */
    void UlkeLgleriniGoster(String strCountryId,View viewUlke){
        conLiglerAll.removeAllViews();
        for (int a=0;a<modelLiglerArray.size();a++){
            // Exact, case-sensitive comparison against the country id each league carried in its
            // own response.
            if (strCountryId.equals(modelLiglerArray.get(a).getCountry_id())){
                View ligSatiri=inflater.inflate(R.layout.item_fixture_all_ligler,null);
                ImageView imgLagueLogo=ligSatiri.findViewById(R.id.imgLagueLogo);
                // The placeholder is set first, so the row shows it even when the logo URL is
                // empty and no load starts.
                imgLagueLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));
                if (!modelLiglerArray.get(a).getLeague_logo().isEmpty()){
                    Glide.with(getContext()).load(modelLiglerArray.get(a).getLeague_logo()).placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(imgLagueLogo);
                }
                TextView txtLagueName=ligSatiri.findViewById(R.id.txtLagueName);
                txtLagueName.setText(modelLiglerArray.get(a).getLeague_name());

                String strLigIdFinal=modelLiglerArray.get(a).getLeague_id();
                String strLigNameFinal=modelLiglerArray.get(a).getLeague_name();

                // On tap, toggle closes the open panel and strLigId is set, so results show only
                // this league. The new TextView is not in conLigler, so no top button stays
                // highlighted.
                ligSatiri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle();
                        strLigId=strLigIdFinal;

                        TextView txt=new TextView(getActivity());


                        LiglerButtonAraMetod(txt,strLigIdFinal,strLigNameFinal);
                    }
                });

                conLiglerAll.addView(ligSatiri);
            }
        }

        // Every row gets the base colour first and then the given row gets the selected colour, so
        // only one row stands out.
        for (int a=0;a<conUlkelerForLigler.getChildCount();a++){
            View viewTempUlke=conUlkelerForLigler.getChildAt(a);
            viewTempUlke.setBackgroundColor(getActivity().getResources().getColor(R.color.ikinci_koyu_renk));
        }
        viewUlke.setBackgroundColor(getActivity().getResources().getColor(R.color.ucuncu_koyu_renk));

        try {

            ScrollView scrollView = root.findViewById(R.id.scrollAllLigler);

            // Posted, so the scroll runs after pending layout, once the rows just added have their
            // positions.
            scrollView2.post(new Runnable() {
                public void run() {
                    scrollToViewLigler(scrollView,viewUlke);
                }
            });

        }catch (Exception k){
        }

        ((FrameLayout)root.findViewById(R.id.frameLoading)).animate().alpha(0.0f);

    }


    /**
     * The same offset walk as scrollToView, used for the panel's ScrollView. Failures are skipped
     * silently.
     */
    private void scrollToViewLigler(ScrollView scrollView, View view) {


        try {
            // Get deepChild Offset
            Point childOffset = new Point();
            getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
            // Scroll to child.
            scrollView.smoothScrollTo(0, childOffset.y);
        }catch (Exception k){
        }
    }



    /**
     * The parameter shadows the field, hence this.strLigId. Clearing the field makes the results
     * fall back to the blocked-league filter. It reloads as LiglerButtonAraMetod does, but keeps
     * secilenLigId and the panel state, and hides the keyboard.
     */
    void UlkelerButtonAraMetod(TextView txtTitle,String strLigId){
        this.strLigId="";
        LiglerButonlariDizayn(txtTitle);
        VeriGetirStert();
        removePhoneKeypad();
    }




    /**
     * Wires live search on the panel's text field. Each text change rebuilds the country and
     * league lists from memory.
     */
    void UlkelerLiglerArama(){

        editUlkeLigArama=(EditText) root.findViewById(R.id.editUlkeLigArama);


        editUlkeLigArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two or more characters filter both lists by substring. Exactly one character
                // changes nothing, and the lists keep their last state. Clearing the field shows
                // the first country's leagues and every country again.
                if (s.length()>1){
                    AramaUlkeler(String.valueOf(s),false);
                    AramaLigler(String.valueOf(s));


                }else if (s.length()==0){
                    UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyIndex).getCountry_id(),viewLAstClikedCounty);
                    AramaUlkeler(String.valueOf(s),true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {



            }
        });
    }


    /**
     * Rebuilds the country rows from modelUlkelerArray, keeping every name that contains s
     * ignoring case, or all of them when finish is true. For example, s "ger" keeps any name
     * containing "Ger" or "ger". None of the rows built here is marked as selected.
     */
    void AramaUlkeler(String s,boolean finish){
        try {
            conUlkelerForLigler.removeAllViews();
            for (int k=0;k<modelUlkelerArray.size();k++){
                if (modelUlkelerArray.get(k).getCountry_name().toLowerCase().contains(s.toLowerCase()) || finish==true){
                    View conCountys=inflater.inflate(R.layout.item_fixture_county_forligler,null);
                    ImageView imgCountyLogo=conCountys.findViewById(R.id.imgCoutyLogo);
                    if (!modelUlkelerArray.get(k).getCountry_logo().isEmpty()){
                        Picasso.get().load(modelUlkelerArray.get(k).getCountry_logo()).into(imgCountyLogo);
                    }else {
                        imgCountyLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));
                    }
                    TextView txtCountyName=conCountys.findViewById(R.id.txtCountyName);
                    txtCountyName.setText(modelUlkelerArray.get(k).getCountry_name());
                    int finalK = k;

                    conCountys.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UlkeLgleriniGoster(modelUlkelerArray.get(finalK).getCountry_id(),conCountys);
                        }
                    });



                    conUlkelerForLigler.addView(conCountys);
                }
            }
        }catch (Exception k){

        }
    }




    /**
     * Rebuilds the league list from all leagues of every country, keeping names that contain s
     * ignoring case. Tapping a result sets the title and strLigId before LiglerButtonAraMetod, so
     * results filter to that exact league.
     */
    void AramaLigler(String s){
        try {

            conLiglerAll.removeAllViews();


            for (int a=0;a<modelLiglerArray.size();a++){
                if (modelLiglerArray.get(a).getLeague_name().toLowerCase().contains(s.toLowerCase())){
                    View ligSatiri=inflater.inflate(R.layout.item_fixture_all_ligler,null);

                    ImageView imgLagueLogo=ligSatiri.findViewById(R.id.imgLagueLogo);
                    imgLagueLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));
                    if (!modelLiglerArray.get(a).getLeague_logo().isEmpty()){
                        Picasso.get().load(modelLiglerArray.get(a).getLeague_logo()).into(imgLagueLogo);
                    }


                    TextView txtLagueName=ligSatiri.findViewById(R.id.txtLagueName);
                    txtLagueName.setText(modelLiglerArray.get(a).getLeague_name());

                    String strLigIdFinal=modelLiglerArray.get(a).getLeague_id();
                    String strLigNameFinal=modelLiglerArray.get(a).getLeague_name();

                    ligSatiri.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            toggle();
                            strLigId=strLigIdFinal;
                            selectedTitle=strLigNameFinal;
                            TextView txt=new TextView(getActivity());
                            LiglerButtonAraMetod(txt,strLigIdFinal,strLigNameFinal);

                        }
                    });

                    conLiglerAll.addView(ligSatiri);
                }
            }

        }catch (Exception k){

        }
    }

    /**
     * Hides the soft keyboard for the window holding root; any error is ignored.
     */
    public void removePhoneKeypad() {
        try {
            InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception k){

        }
    }




    /**
     * Starts a full reload for secilenLigId. It clears the tab flags so each tab fetches again on
     * its next tap, empties the standings tables, shows all four loading overlays and asks for the
     * league's current season, whose handler then loads the standings. The Tables panel is shown
     * meanwhile.
     */
    public void VeriGetirStert(){
        isStartedResults=false;
        isStartedFixtures=false;
        isStartedGoals=false;

        SecilenLigTitleGoster();


        VerileriSil();
        conStandingLoading.setVisibility(View.VISIBLE);
        conResultAnaLoading.setVisibility(View.VISIBLE);
        conFixturesAnaLoading.setVisibility(View.VISIBLE);
        conGoalsLoading.setVisibility(View.VISIBLE);

        new BWorkerCurrentLig().execute();
        PanellerGizleGoster(EnumStatsButons.Table);



    }

    /**
     * Clears only the three standings containers. The other tabs clear their own views when their
     * responses arrive.
     */
    void VerileriSil(){
        conStandingOverall.removeAllViews();
        conStandingHome.removeAllViews();
        conStandingAway.removeAllViews();
    }


    /**
     * Like VeriGetirStert, but for a season picked in the popup. secilenLigSezon is already set,
     * so it skips the current-season request and loads the standings directly.
     */
    public void VeriGetirStartSeason(){
        isStartedResults=false;
        isStartedFixtures=false;
        isStartedGoals=false;
        SecilenLigTitleGoster();
        VerileriSil();
        conStandingLoading.setVisibility(View.VISIBLE);
        conResultAnaLoading.setVisibility(View.VISIBLE);
        conFixturesAnaLoading.setVisibility(View.VISIBLE);
        conGoalsLoading.setVisibility(View.VISIBLE);

        new BWorkerStanding().execute();
        PanellerGizleGoster(EnumStatsButons.Table);
    }




    /**
     * Uses the year of the first season in the response as the selected season. A missing or empty
     * seasons array leaves the old season in place, and standings load for that season. Tabs
     * already loaded with the old season load again.
     */
    void VeriIslemeCurrentLig(String strVeri){
        try {


            JSONObject jsonObjectKok = new JSONObject(strVeri);

            JSONArray jsonArrayFix=jsonObjectKok.getJSONArray("response");
            String str=jsonArrayFix.getJSONObject(0).getJSONArray("seasons").getJSONObject(0).getString("year");
            secilenLigSezon=str;
            txtSeason.setText(str);

            Log.d("asd-sezon",secilenLigSezon);

            // A tab opened before the season was known asked with the old one.
            if (isStartedResults) new BWorkerResulat().execute();
            if (isStartedFixtures) new BWorkerFixtures().execute();
            if (isStartedGoals) new BWorkerGoals().execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs outside the try, so even a failed current-season response ends with the standings
        // panel filled or showing its no-data rows.
        new BWorkerStanding().execute();


    }


    /**
     * Appends each element of the response, as a string, to modelAllSeasonsArray, reverses the
     * list and attaches the season popup to txtSeason. Whether or not parsing succeeds, the first
     * data load starts at the end.
     */
    void VeriIslemeAllSeason(String veri){
        try {


            JSONObject jsonObjectKok = new JSONObject(veri);


            // The response is read as a flat array of values. Each value's toString becomes a menu
            // title and, once picked, the season sent to the server.
            int kere=jsonObjectKok.getJSONArray("response").length();

            for (int a=0;a<kere;a++){
                modelAllSeasonsArray.add(jsonObjectKok.getJSONArray("response").get(a).toString());
            }


            Collections.reverse(modelAllSeasonsArray);

            txtSeason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is built fresh on each tap, themed through a ContextThemeWrapper
                    // and anchored to the tapped label.
                    Context wrapper = new ContextThemeWrapper(getActivity(), R.style.FloatingPopupStyle);
                    PopupMenu popupMenu = new PopupMenu(wrapper, v);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            // The menu title is the season string itself, so picking it sets
                            // secilenLigSezon directly and reloads through VeriGetirStartSeason.
                            secilenLigSezon=String.valueOf(item.getTitle());
                            txtSeason.setText(secilenLigSezon);
                            VeriGetirStartSeason();
                            MainActivity.ReklamKontrol();

                            return false;
                        }
                    });

                    //adding items to popup menu
                    for (int i = 0; i < modelAllSeasonsArray.size(); i++)
                        popupMenu.getMenu().add(i,i,i,modelAllSeasonsArray.get(i));
                    // Each season was added with its index as group, id and order, so the popup
                    // shows them in modelAllSeasonsArray order.
                    popupMenu.show();
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first data load starts once the season list has been handled, parsed or not.
        VeriGetirStert();
    }


    //Tabellen.......................
    @SuppressLint("StaticFieldLeak")
    public class BWorkerStanding extends AsyncTask<String,String,String>
    {

        /**
         * Requests the standings for the selected league and season. On failure it returns the
         * request URL instead of a body. That string is not JSON, so VeriIslemeStanding falls into
         * its catch and shows the no-data rows.
         */
        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/StandingLong?" +
                    "league=" + secilenLigId+ "&season=" + secilenLigSezon ;
            try {

                URL url = new URL(jsonurl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder=new StringBuilder();

                    String satir;
                    while ((satir=veriokuma.readLine())!=null){
                        builder.append(satir);
                    }
                    String sonuc=builder.toString();

                    return sonuc;
                }
            } catch (Exception e) {
                String deger=e.toString();
                Log.d("hata",deger);

            }
            return jsonurl;
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);
            VeriIslemeStanding(veri);
        }
    }

    /**
     * Builds the overall, home and away tables from one standings response. Overall uses server
     * order. Home and away re-sort the same list by their own points, ties in overall order.
     */
    void VeriIslemeStanding(String veri) {

        // The analytics event is logged before parsing, so it fires even when the response turns
        // out to be empty or invalid.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Standing");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Statistik Fragment Standing");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StatsFragmentStanding");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);


            // Cleared first, so a reload does not append to the previous league's teams.
            modelStandingArray.clear();

            JSONObject jsonObjectKok = new JSONObject(veri);

            JSONArray jsonArrayStanding=null;

            // The first try takes group 0 when the first element of standings is itself an array.
            // Otherwise it throws, and the catch uses standings as a flat list. Only that first
            // group is shown.
            try {
                jsonArrayStanding=jsonObjectKok.getJSONArray("response").getJSONObject(0)
                        .getJSONObject("league").getJSONArray("standings").getJSONArray(0);
            }catch (Exception k){
                jsonArrayStanding=jsonObjectKok.getJSONArray("response").getJSONObject(0)
                    .getJSONObject("league").getJSONArray("standings");
            }



            for (int i = 0; i < jsonArrayStanding.length(); i++) {


                ModelStanding modelStanding = new ModelStanding();

                /////////   Bilgiler
                modelStanding.setTeam_name(jsonArrayStanding.getJSONObject(i).getJSONObject("team").get("name").toString());
                modelStanding.setTeam_id(jsonArrayStanding.getJSONObject(i).getJSONObject("team").get("id").toString());
                // League id and name come from the response's league object and are copied into
                // every row for the team-detail link.
                modelStanding.setLeague_id(jsonObjectKok.getJSONArray("response").getJSONObject(0)
                        .getJSONObject("league").get("id").toString());

                modelStanding.setLeague_name(jsonObjectKok.getJSONArray("response").getJSONObject(0)
                        .getJSONObject("league").get("name").toString());

                modelStanding.setOverall_league_position(jsonArrayStanding.getJSONObject(i).get("rank").toString());
                modelStanding.setOverall_league_payed(jsonArrayStanding.getJSONObject(i).getJSONObject("all").get("played").toString());
                modelStanding.setOverall_league_W(jsonArrayStanding.getJSONObject(i).getJSONObject("all").get("win").toString());
                modelStanding.setOverall_league_D(jsonArrayStanding.getJSONObject(i).getJSONObject("all").get("draw").toString());
                modelStanding.setOverall_league_L(jsonArrayStanding.getJSONObject(i).getJSONObject("all").get("lose").toString());
                modelStanding.setOverall_league_GF(jsonArrayStanding.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("for").toString());
                modelStanding.setOverall_league_GA(jsonArrayStanding.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("against").toString());
                modelStanding.setOverall_league_PTS(jsonArrayStanding.getJSONObject(i).get("points").toString());
                modelStanding.setTeam_badge(jsonArrayStanding.getJSONObject(i).getJSONObject("team").get("logo").toString());


                ///////////////////////   Normal
                modelStanding.setHome_league_position(jsonArrayStanding.getJSONObject(i).get("rank").toString());
                modelStanding.setHome_league_payed(jsonArrayStanding.getJSONObject(i).getJSONObject("home").get("played").toString());
                modelStanding.setHome_league_W(jsonArrayStanding.getJSONObject(i).getJSONObject("home").get("win").toString());
                modelStanding.setHome_league_D(jsonArrayStanding.getJSONObject(i).getJSONObject("home").get("draw").toString());
                modelStanding.setHome_league_L(jsonArrayStanding.getJSONObject(i).getJSONObject("home").get("lose").toString());
                modelStanding.setHome_league_GF(jsonArrayStanding.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("for").toString());
                modelStanding.setHome_league_GA(jsonArrayStanding.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("against").toString());
                // Home points are computed rather than read: 3 per win plus 1 per draw, so 5 wins
                // and 2 draws give 17.
                modelStanding.setHome_league_PTS(String.valueOf(3 * jsonArrayStanding.getJSONObject(i).getJSONObject("home").getInt("win") + jsonArrayStanding.getJSONObject(i).getJSONObject("home").getInt("draw")));


                ///////////////////////   Deplasman
                modelStanding.setAway_league_position(jsonArrayStanding.getJSONObject(i).get("rank").toString());
                modelStanding.setAway_league_payed(jsonArrayStanding.getJSONObject(i).getJSONObject("away").get("played").toString());
                modelStanding.setAway_league_W(jsonArrayStanding.getJSONObject(i).getJSONObject("away").get("win").toString());
                modelStanding.setAway_league_D(jsonArrayStanding.getJSONObject(i).getJSONObject("away").get("draw").toString());
                modelStanding.setAway_league_L(jsonArrayStanding.getJSONObject(i).getJSONObject("away").get("lose").toString());
                modelStanding.setAway_league_GF(jsonArrayStanding.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("for").toString());
                modelStanding.setAway_league_GA(jsonArrayStanding.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("against").toString());
                // The same rule for away: 4 wins and 3 draws give 15.
                modelStanding.setAway_league_PTS(String.valueOf(3 * jsonArrayStanding.getJSONObject(i).getJSONObject("away").getInt("win") + jsonArrayStanding.getJSONObject(i).getJSONObject("away").getInt("draw")));


                modelStandingArray.add(modelStanding);

            }


            // Overall

            for (int a=0;a<modelStandingArray.size();a++){

                // Overall rows keep the server's order and show the server's rank.
                View view= inflater.inflate(R.layout.item_mactchdetay_standing,null);

                TextView txtIndex=view.findViewById(R.id.txtStandingIndex);
                txtIndex.setText(modelStandingArray.get(a).getOverall_league_position());

                TextView txtTeamName=view.findViewById(R.id.txtStandingTeamName);
                txtTeamName.setText(modelStandingArray.get(a).getTeam_name());

                TextView txtP=view.findViewById(R.id.txtStandingP);
                txtP.setText(modelStandingArray.get(a).getOverall_league_payed());

                TextView txtStandingW=view.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(a).getOverall_league_W());

                TextView txtStandingD=view.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(a).getOverall_league_D());

                TextView txtStandingL=view.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(a).getOverall_league_L());

                TextView txtStandingArtiEksi=view.findViewById(R.id.txtStandingArtiEksi);
                // Shown as for:against. For example, goals for 30 and against 12 display as
                // "30:12".
                txtStandingArtiEksi.setText(modelStandingArray.get(a).getOverall_league_GF()
                        +":"+ modelStandingArray.get(a).getOverall_league_GA());

                TextView txtStandingPts=view.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(a).getOverall_league_PTS());

                if (!modelStandingArray.get(a).getTeam_badge().isEmpty()){
                    ImageView imgTeamLogo=view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(a).getTeam_badge()).into(imgTeamLogo);
                }


                String strTeamId=modelStandingArray.get(a).getTeam_id();
                String strLigId=modelStandingArray.get(a).getLeague_id();
                String strLigName=modelStandingArray.get(a).getLeague_name();
                String strTeamName=modelStandingArray.get(a).getTeam_name();
                String strBadge=modelStandingArray.get(a).getTeam_badge();


                // Each row opens team detail for its own team and league. The season is read from
                // secilenLigSezon when the row is tapped, not when it was built.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkFragmentTeamDetail(strTeamId,strLigId,strLigName,strTeamName,strBadge,secilenLigSezon);
                    }
                });

                conStandingOverall.addView(view);

                if (modelStandingArray.size()==0){
                    View view1=inflater.inflate(R.layout.data_bulunamadi_mini,null);
                    conStandingOverall.addView(view1);
                }




            }


            try {
                // Sorts the shared list in place, so the overall rows must be built before this
                // point.
                Collections.sort(modelStandingArray, new Comparator<ModelStanding>() {
                    @Override
                    public int compare(ModelStanding p1, ModelStanding p2) {
                        // Home points (counted from wins and draws) first, ties in overall order.
                        // A non-numeric value throws NumberFormatException, which is logged; the
                        // list then stays in its previous order.
                        int puanFarki = Integer.parseInt(p2.getHome_league_PTS()) - Integer.parseInt(p1.getHome_league_PTS());
                        return puanFarki != 0 ? puanFarki : Integer.parseInt(p1.getOverall_league_position()) - Integer.parseInt(p2.getOverall_league_position());
                    }
                });
            }catch (Exception k){
                        Log.d("asd Error Collections",k.getMessage() );
            }


            //Home
            for (int a=0;a<modelStandingArray.size();a++){

                View view= inflater.inflate(R.layout.item_mactchdetay_standing,null);

                TextView txtIndex=view.findViewById(R.id.txtStandingIndex);
                // The shown position is the row's place after the home sort, counting from 1.
                txtIndex.setText(String.valueOf(a + 1));

                TextView txtTeamName=view.findViewById(R.id.txtStandingTeamName);
                txtTeamName.setText(modelStandingArray.get(a).getTeam_name());

                TextView txtP=view.findViewById(R.id.txtStandingP);
                txtP.setText(modelStandingArray.get(a).getHome_league_payed());

                TextView txtStandingW=view.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(a).getHome_league_W());

                TextView txtStandingD=view.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(a).getHome_league_D());

                TextView txtStandingL=view.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(a).getHome_league_L());

                TextView txtStandingArtiEksi=view.findViewById(R.id.txtStandingArtiEksi);
                txtStandingArtiEksi.setText(modelStandingArray.get(a).getHome_league_GF()
                        +":"+ modelStandingArray.get(a).getHome_league_GA());

                TextView txtStandingPts=view.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(a).getHome_league_PTS());


                if (!modelStandingArray.get(a).getTeam_badge().isEmpty()){
                    ImageView imgTeamLogo=view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(a).getTeam_badge()).into(imgTeamLogo);
                }


                String strTeamId=modelStandingArray.get(a).getTeam_id();
                String strLigId=modelStandingArray.get(a).getLeague_id();
                String strLigName=modelStandingArray.get(a).getLeague_name();
                String strTeamName=modelStandingArray.get(a).getTeam_name();
                String strBadge=modelStandingArray.get(a).getTeam_badge();


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkFragmentTeamDetail(strTeamId,strLigId,strLigName,strTeamName,strBadge,secilenLigSezon);
                    }
                });



                conStandingHome.addView(view);

                if (modelStandingArray.size()==0){
                    View view1=inflater.inflate(R.layout.data_bulunamadi_mini,null);
                    conStandingHome.addView(view1);
                }

            }

            // Re-sorts by away points, highest first, with ties going to the lower overall rank,
            // so at 15 points each, rank 3 comes before rank 7. Any exception from this sort is
            // swallowed without logging.
            try {
                Collections.sort(modelStandingArray, new Comparator<ModelStanding>() {
                    @Override
                    public int compare(ModelStanding p1, ModelStanding p2) {
                        int puanFarki = Integer.parseInt(p2.getAway_league_PTS()) - Integer.parseInt(p1.getAway_league_PTS());
                        return puanFarki != 0 ? puanFarki : Integer.parseInt(p1.getOverall_league_position()) - Integer.parseInt(p2.getOverall_league_position());
                    }
                });
            }catch (Exception k){

            }

            //Away
            for (int a=0;a<modelStandingArray.size();a++){

                View view= inflater.inflate(R.layout.item_mactchdetay_standing,null);

                TextView txtIndex=view.findViewById(R.id.txtStandingIndex);
                txtIndex.setText(String.valueOf(a + 1));

                TextView txtTeamName=view.findViewById(R.id.txtStandingTeamName);
                txtTeamName.setText(modelStandingArray.get(a).getTeam_name());

                TextView txtP=view.findViewById(R.id.txtStandingP);
                txtP.setText(modelStandingArray.get(a).getAway_league_payed());

                TextView txtStandingW=view.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(a).getAway_league_W());

                TextView txtStandingD=view.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(a).getAway_league_D());

                TextView txtStandingL=view.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(a).getAway_league_L());

                TextView txtStandingArtiEksi=view.findViewById(R.id.txtStandingArtiEksi);
                txtStandingArtiEksi.setText(modelStandingArray.get(a).getAway_league_GF()
                        +":"+ modelStandingArray.get(a).getAway_league_GA());

                TextView txtStandingPts=view.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(a).getAway_league_PTS());


                if (!modelStandingArray.get(a).getTeam_badge().isEmpty()){
                    ImageView imgTeamLogo=view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(a).getTeam_badge()).into(imgTeamLogo);
                }


                String strTeamId=modelStandingArray.get(a).getTeam_id();
                String strLigId=modelStandingArray.get(a).getLeague_id();
                String strLigName=modelStandingArray.get(a).getLeague_name();
                String strTeamName=modelStandingArray.get(a).getTeam_name();
                String strBadge=modelStandingArray.get(a).getTeam_badge();


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkFragmentTeamDetail(strTeamId,strLigId,strLigName,strTeamName,strBadge,secilenLigSezon);
                    }
                });


                conStandingAway.addView(view);

                if (modelStandingArray.size()==0){
                    View view1=inflater.inflate(R.layout.data_bulunamadi_mini,null);
                    conStandingAway.addView(view1);
                }

            }

        }catch (Exception k){
            // Any failure discards the parsed rows and the partly built tables, so no half-built
            // table stays on screen.
            Log.d("asd Standing",k.toString());
            modelStandingArray.clear();
            VerileriSil();
        }
        // With no rows, each of the three tables gets one no-data view. This covers an empty
        // response and a failed parse alike.
        if (modelStandingArray.size()==0){
            View view2=inflater.inflate(R.layout.data_bulunamadi_mini,null);
            conStandingOverall.addView(view2);
        }
        if (modelStandingArray.size()==0){
            View view3=inflater.inflate(R.layout.data_bulunamadi_mini,null);
            conStandingHome.addView(view3);
        }
        if (modelStandingArray.size()==0){
            View view4=inflater.inflate(R.layout.data_bulunamadi_mini,null);
            conStandingAway.addView(view4);
        }


        // Hidden on every path, once the tables are final.
        conStandingLoading.setVisibility(View.GONE);

    }




    /**
     * Packs team, league, badge and season into a Bundle under fixed key names and starts
     * TeamDetailActivity. Anything reading these extras has to use the same spellings.
     */
    void LinkFragmentTeamDetail(String strTeamId,String strLigId,String strLigName,String strTeamName,String strBadge,String strSeason){

        Log.d("asd",strTeamId + " - " +strTeamName);

        Bundle bundle=new Bundle();
        bundle.putString("team_id",strTeamId);
        bundle.putString("league_id",strLigId);
        bundle.putString("league_name",strLigName);
        bundle.putString("team_name",strTeamName);
        bundle.putString("badge",strBadge);
        bundle.putString("season",strSeason);

        Intent intentMatch=new Intent(getActivity(),TeamDetailActivity.class);
        intentMatch.putExtras(bundle);
        startActivity(intentMatch);
    }




    /////////////////////////////////////// RESULATS
    void VeriIslemeResulat(String veri){
        // Rebuilds the results list. The previous no-data view, items and views are cleared first.
        // Each match that passes the league filter below becomes an item, and the list is then
        // reversed, interleaved with banner ads and handed to a new adapter.
        Log.d("asd","başladı");

        try {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Results");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Statistik Fragment Results");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StatsFragmentResults");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);


            conNodata.removeAllViews();
            ModelFixtureItemArray.clear();
            recyclerView.removeAllViews();

            JSONObject jsonObjectKok = new JSONObject(veri);
            JSONArray jsonArrayFix = jsonObjectKok.getJSONArray("response");



            int kere = jsonArrayFix.length();
            boolean liglerde=true;

            // The shared static is reset to 0 before this list is built; the fixtures parser does
            // the same.
            firstLiveIncex =0;

            for (int a = 0; a < kere; a++) {
                liglerde=true;

                // liglerde starts true for each match and turns false when its league id equals
                // any league in modelLiglerSeciliArray; duplicates in that list change nothing.
                for (int b = 0; b < (modelLiglerSeciliArray.size()); b++) {
                    if (modelLiglerSeciliArray.get(b).getLeague_id().equals(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("id").toString())) {
                        liglerde = false;
                    }
                }


                boolean bolLigIdUygun = false;
                String strKarsilasanLigId = jsonArrayFix.getJSONObject(a).getJSONObject("league").get("id").toString();


                // With no panel league chosen, a match passes only when its league is not in that
                // list. With strLigId set, only an exact id match passes, whatever the list holds.
                // For example, strLigId "39" keeps league 39 and drops 40; with strLigId empty and
                // 40 in the list, 39 passes and 40 does not.
                if (strLigId.isEmpty()) {
                    bolLigIdUygun = liglerde;
                } else if (strKarsilasanLigId.equals(strLigId)) {
                    bolLigIdUygun = true;
                }


                if (bolLigIdUygun) {

                    // Besides the parsed fields, the item also stores the whole match JSON as a
                    // string.
                    ModelFixtureItem it = new ModelFixtureItem();


                    /////////   Bilgiler


                    it.setDataJson(jsonArrayFix.getJSONObject(a).toString());

                    it.setMatch_id(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").get("id").toString());

                    it.setCountry_id(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("id").toString());
                    it.setCountry_name(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("country").toString());
                    it.setLeague_id(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("id").toString());
                    it.setLeague_name(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("name").toString());
                    it.setLeague_season(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("season").toString());

                    it.setMatch_hometeam_name(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    it.setMatch_awayteam_name(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("away").get("name").toString());

                    it.setMatch_hometeam_score(jsonArrayFix.getJSONObject(a).getJSONObject("goals").get("home").toString());
                    it.setMatch_awayteam_score(jsonArrayFix.getJSONObject(a).getJSONObject("goals").get("away").toString());

                    it.setTeam_home_badge(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    it.setTeam_away_badge(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("away").get("logo").toString());


                    /////////////////Zaman
                    String strZamanDurum=jsonArrayFix.getJSONObject(a).getJSONObject("fixture").getJSONObject("status").get("short").toString();
                    String strLive="0";
                    // Any of these five status codes marks the match as live, and only then is the
                    // elapsed minute read. Other codes leave the minute unset and the live value
                    // "0".
                    if (strZamanDurum.equals("1H") || strZamanDurum.equals("HT") ||strZamanDurum.equals("2H")||
                            strZamanDurum.equals("ET") || strZamanDurum.equals("P")){
                        strLive="1";
                        it.setMatch_minut(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").getJSONObject("status").get("elapsed").toString());

                    }
                    it.setMatch_live(strLive);
                    it.setMatch_status(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").getJSONObject("status").get("short").toString());


                    int timestamp = Integer.parseInt(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").get("timestamp").toString());
                    MyTimeSpan myTimeSpan = new MyTimeSpan(timestamp);

                    // The date text is parsed in the device time zone. parse reads the leading
                    // date and time and ignores any characters after the seconds, and the result
                    // is split into yyyy-MM-dd and HH:mm strings.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                    Calendar calendarMatchTime = Calendar.getInstance();

                    calendarMatchTime.setTime(simpleDateFormat.parse(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").get("date").toString()));

                    SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("yyyy-MM-dd");
                    it.setMatch_date(simpleDateFormatD.format(calendarMatchTime.getTime()));

                    SimpleDateFormat simpleDateFormatT = new SimpleDateFormat("HH:mm");
                    it.setMatch_time(simpleDateFormatT.format(calendarMatchTime.getTime()));


                    it.setMatch_hometeam_id(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("home").get("id").toString());
                    it.setMatch_awayteam_id(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("away").get("id").toString());


                    it.setGoalscorer(new ArrayList<>());
                    it.setCards(new ArrayList<>());

                    ModelFixtureItemArray.add(it);
                }
            }




            // Reversed, so the list runs in the opposite order to the server's. Ads must be
            // inserted after the reverse and before the adapter is built, since they are placed by
            // index. Their loading starts before the adapter is attached.
            if (ModelFixtureItemArray.size()>0){
                Collections.reverse(ModelFixtureItemArray);

                addBannerAds();
                loadBannerAds();

                RecyclerViewAdapterStats ra=new RecyclerViewAdapterStats(getContext(),ModelFixtureItemArray);
                recyclerView.setAdapter(ra);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }

        }    catch (JSONException | ParseException e) {
            Log.d("asd error",e.getMessage());
        }



        // Also reached after a JSON or date-parse error, so a failed request shows the no-data
        // view when no item was added.
        if (ModelFixtureItemArray.size()==0){
            View view3=inflater.inflate(R.layout.data_bulunamadi_mini,null);
            conNodata.addView(view3);
        }

        conResultAnaLoading.setVisibility(View.GONE);


    }

    /**
     * Clears menu items left by other screens, sets the title, inflates this screen's menu and, on
     * the first call only, runs StartVeriler. Because setup is tied to menu creation, it runs
     * after onCreateView has set root.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menu.clear();


        SecilenLigTitleGoster();


        inflater.inflate(R.menu.menu_stats, menu);


        if (isYuklendi==false){
            StartVeriler();
            isYuklendi=true;
        }


        Log.d("asd","stats menu");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Title shown in the action bar. It is set by the first favourite, a top-row tap or a panel
     * pick, and applied by SecilenLigTitleGoster.
     */
    String selectedTitle="";
    void SecilenLigTitleGoster(){

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(selectedTitle);
    }

    /***Reklam için***/
    private void addBannerAds() {
        // Only the results list (ModelFixtureItemArray) gets ads; the fixture list gets none.
        for (int i = 0; i <= ModelFixtureItemArray.size(); i += MainActivity.ITEMS_PER_AD) {
            // The loop runs while i <= size, and size grows by one with each insert, so an ad goes
            // at index 0 and at every ITEMS_PER_AD-th slot after it. With ITEMS_PER_AD at 8 and 10
            // matches, ads land at 0 (size 11) and 8 (size 12); then 16 > 12 ends the loop,
            // leaving 7 matches between the ads and 3 after.
            final AdView adView = new AdView(getContext());
            adView.setAdSize(AdSize.BANNER);
            // Each AdView gets the banner size and the unit id from resources before it is put in
            // the list.
            adView.setAdUnitId(getActivity().getResources().getString(R.string.reklam_admob_banner));
            ModelFixtureItemArray.add(i, adView);

        }
    }

    /**
     * Starts the chain at index 0, where addBannerAds places the first ad.
     */
    private void loadBannerAds() {
        loadBannerAd(0);
    }

    /**
     * Loads the ad at index, and from its callback, loaded or failed, moves on to the one
     * ITEMS_PER_AD further. Ads therefore load one at a time in list order, and the chain stops at
     * the first index past the end. It relies on addBannerAds having placed an AdView at every
     * such index.
     */
    private void loadBannerAd(final int index) {
        if (index >= ModelFixtureItemArray.size()) {

            return;
        }

        Object item = ModelFixtureItemArray.get(index);
        // Any item other than an AdView at this index throws a ClassCastException naming the
        // index.
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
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
                Log.e("MainActivity", "The previous banner ad failed to load with error: "
                        + String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                        loadAdError.getCode(), loadAdError.getMessage())
                        + ". Attempting to"
                        + " load the next banner ad in the items list.");
                loadBannerAd(index + MainActivity.ITEMS_PER_AD);
            }
        });

        // Load the adView ad.
        adView.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Returns today plus gun days as yyyy-MM-dd; a negative gun goes back. The Date constructor
     * rolls an overflowing day into the next month, so day 28 plus 5 in a 30-day month gives day 3
     * of the following month.
     */
    String TarihEkle(int gun){

        Date aDate=new Date();
        Date nexDate=new Date(aDate.getYear(),aDate.getMonth(),aDate.getDate()+gun);

        SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        return simpleDateFormatD.format(nexDate);
    }


    //fixtures ........................................
    @SuppressLint("StaticFieldLeak")
    public class BWorkerFixtures extends AsyncTask<String,String,String>
    {

        /**
         * Requests matches from today up to the far-future bound for the selected league and
         * season, in MainActivity's time zone. On failure it returns the URL, which
         * VeriIslemeFixtures cannot parse, so the no-data view is shown.
         */
        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/LagueFixrures?" +
                    "from=" + strTarihSimdi + "&" +
                    "to=" + strTarihGelecek + "&" +
                    "league=" + secilenLigId + "&" +
                    "timezone=" + MainActivity.timeZone.getID() + "&" +
                    "season=" + secilenLigSezon;

            try {

                URL url = new URL(jsonurl);

                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder=new StringBuilder();

                    String satir;
                    while ((satir=veriokuma.readLine())!=null){
                        builder.append(satir);
                    }
                    String sonuc=builder.toString();


                    return sonuc;
                }
            } catch (Exception e) {
                String deger=e.toString();
                Log.d("hata",deger);

            }
            return jsonurl;
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);


            VeriIslemeFixtures(veri);
        }
    }

    /**
     * Parses the same way as VeriIslemeResulat, but with no league filter, no reversing and no
     * ads, so matches keep the server's order in a plain list.
     */
    void VeriIslemeFixtures(String veri) {
        Log.d("asd","başladı");

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Results");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Statistik Fragment Fixture");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StatsFragmentFixture");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);



            // The previous no-data view, items and views are cleared before parsing, so a reload
            // starts empty.
            conNodataFixture.removeAllViews();
            ModelFixtureItemArrayFixture.clear();
            recyclerViewFixture.removeAllViews();

            JSONObject jsonObjectKok = new JSONObject(veri);
            JSONArray jsonArrayFix = jsonObjectKok.getJSONArray("response");

            firstLiveIncex =0;
            int kere = jsonArrayFix.length();

            for (int a = 0; a < kere; a++) {

                ModelFixtureItem it = new ModelFixtureItem();

                /////////   Bilgiler


                it.setDataJson(jsonArrayFix.getJSONObject(a).toString());

                it.setMatch_id(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").get("id").toString());

                it.setCountry_id(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("id").toString());
                it.setCountry_name(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("country").toString());
                it.setLeague_id(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("id").toString());
                it.setLeague_name(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("name").toString());
                it.setLeague_season(jsonArrayFix.getJSONObject(a).getJSONObject("league").get("season").toString());

                it.setMatch_hometeam_name(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("home").get("name").toString());
                it.setMatch_awayteam_name(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("away").get("name").toString());

                it.setMatch_hometeam_score(jsonArrayFix.getJSONObject(a).getJSONObject("goals").get("home").toString());
                it.setMatch_awayteam_score(jsonArrayFix.getJSONObject(a).getJSONObject("goals").get("away").toString());

                it.setTeam_home_badge(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                it.setTeam_away_badge(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("away").get("logo").toString());


                /////////////////Zaman
                String strZamanDurum=jsonArrayFix.getJSONObject(a).getJSONObject("fixture").getJSONObject("status").get("short").toString();
                String strLive="0";
                if (strZamanDurum.equals("1H") || strZamanDurum.equals("HT") ||strZamanDurum.equals("2H")
                        || strZamanDurum.equals("ET") || strZamanDurum.equals("P")){
                    strLive="1";
                    it.setMatch_minut(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").getJSONObject("status").get("elapsed").toString());

                }
                it.setMatch_live(strLive);
                it.setMatch_status(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").getJSONObject("status").get("short").toString());


                int timestamp = Integer.parseInt(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").get("timestamp").toString());
                MyTimeSpan myTimeSpan = new MyTimeSpan(timestamp);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                Calendar calendarMatchTime = Calendar.getInstance();

                calendarMatchTime.setTime(simpleDateFormat.parse(jsonArrayFix.getJSONObject(a).getJSONObject("fixture").get("date").toString()));

                SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("yyyy-MM-dd");
                it.setMatch_date(simpleDateFormatD.format(calendarMatchTime.getTime()));

                SimpleDateFormat simpleDateFormatT = new SimpleDateFormat("HH:mm");
                it.setMatch_time(simpleDateFormatT.format(calendarMatchTime.getTime()));


                it.setMatch_hometeam_id(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("home").get("id").toString());
                it.setMatch_awayteam_id(jsonArrayFix.getJSONObject(a).getJSONObject("teams").getJSONObject("away").get("id").toString());


                it.setGoalscorer(new ArrayList<>());
                it.setCards(new ArrayList<>());
                ModelFixtureItemArrayFixture.add(it);


            }




            if (ModelFixtureItemArrayFixture.size()>0){
                Log.d("asd","Veri işlendi");

                RecyclerViewAdapterStats rae;

                 rae=new RecyclerViewAdapterStats(getContext(),ModelFixtureItemArrayFixture);
                recyclerViewFixture.setAdapter(rae);
                recyclerViewFixture.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }    catch (Exception e) {
            Log.d("asd error",e.getMessage());
        }



        // Shown when no match was stored, including when the response could not be parsed.
        if (ModelFixtureItemArrayFixture.size()==0){
            View view3=inflater.inflate(R.layout.data_bulunamadi_mini,null);
            conNodataFixture.addView(view3);
        }

        conFixturesAnaLoading.setVisibility(View.GONE);
    }




    //Torschützen .................................................
    @SuppressLint("StaticFieldLeak")
    public class BWorkerGoals extends AsyncTask<String,String,String>
    {

        /**
         * Requests the top scorers for the selected league and season. On failure it returns the
         * URL, which VeriIslemeGoals cannot parse, so it shows the no-data row.
         */
        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/TopScores?" +
                    "league=" + secilenLigId + "&" +
                    "season=" + secilenLigSezon;


            try {
                URL url = new URL(jsonurl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder = new StringBuilder();

                    String satir;
                    while ((satir = veriokuma.readLine()) != null) {
                        builder.append(satir);
                    }
                    String sonuc = builder.toString();




                    return sonuc;
                }
            } catch (Exception e) {
                String deger = e.toString();
                Log.d("hata", deger);

            }
            return jsonurl;
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);
            VeriIslemeGoals(veri);
        }
    }

    /**
     * Rebuilds the scorer list. It clears the old rows and views, parses each player from the
     * first entry of that player's statistics array, then adds one row per player in server order,
     * numbered from 1.
     */
    void VeriIslemeGoals(String veri){
        try {

            ///////////// Goals
            modelGoalsArray.clear();
            if (conGoalsItems.getChildCount()>0){
                conGoalsItems.removeAllViews();
            }
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Goals");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Goals");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentGoals");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);



            JSONObject jsonObjectKok = new JSONObject(veri);
            JSONArray jsonArrayFix = jsonObjectKok.getJSONArray("response");

            if (jsonArrayFix.length()>0){
                for (int a=0;a<jsonArrayFix.length();a++){
                    ModelPlayerGoalStatistik modelPlayerGoalStatistik=new ModelPlayerGoalStatistik();

                        // Every listed key must be present. getString throws on a missing key, and
                        // control then jumps to the catch placed after the row loop.
                        modelPlayerGoalStatistik.setTeam_id(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("id").toString());
                        modelPlayerGoalStatistik.setTeam_name(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("name").toString());
                        modelPlayerGoalStatistik.setTeam_logo(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("logo").toString());

                        modelPlayerGoalStatistik.setPlayer_id(jsonArrayFix.getJSONObject(a).getJSONObject("player").get("id").toString());
                        modelPlayerGoalStatistik.setPlayer_name(jsonArrayFix.getJSONObject(a).getJSONObject("player").get("name").toString());
                        modelPlayerGoalStatistik.setPlayer_photo(jsonArrayFix.getJSONObject(a).getJSONObject("player").get("photo").toString());

                        modelPlayerGoalStatistik.setGames_minutes(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                        modelPlayerGoalStatistik.setGames_number(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                        modelPlayerGoalStatistik.setGames_position(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                        modelPlayerGoalStatistik.setGames_rating(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                        modelPlayerGoalStatistik.setGames_captain(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));
                        modelPlayerGoalStatistik.setGames_lineups(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("lineups"));

                        modelPlayerGoalStatistik.setShots_total(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                        modelPlayerGoalStatistik.setShots_on(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));

                        modelPlayerGoalStatistik.setGoals_total(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                        modelPlayerGoalStatistik.setGoals_conceded(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                        modelPlayerGoalStatistik.setGoals_assists(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                        modelPlayerGoalStatistik.setGoals_saves(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));

                        modelPlayerGoalStatistik.setPasses_total(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                        modelPlayerGoalStatistik.setPasses_key(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                        modelPlayerGoalStatistik.setPasses_accuracy(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                        modelPlayerGoalStatistik.setTackles_total(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                        modelPlayerGoalStatistik.setTackles_blocks(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                        modelPlayerGoalStatistik.setTackles_interceptions(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));

                        modelPlayerGoalStatistik.setDuels_total(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                        modelPlayerGoalStatistik.setDuels_won(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));

                        modelPlayerGoalStatistik.setDribbles_attempts(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                        modelPlayerGoalStatistik.setDribbles_success(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                        modelPlayerGoalStatistik.setDribbles_past(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));

                        modelPlayerGoalStatistik.setFouls_drawn(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                        modelPlayerGoalStatistik.setFouls_committed(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed"));

                        modelPlayerGoalStatistik.setCards_yellow(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                        modelPlayerGoalStatistik.setCards_red(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));

                        modelPlayerGoalStatistik.setPenalty_won(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                        modelPlayerGoalStatistik.setPenalty_commited(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                        modelPlayerGoalStatistik.setPenalty_scored(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                        modelPlayerGoalStatistik.setPenalty_missed(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                        modelPlayerGoalStatistik.setPenalty_saved(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));

                        modelPlayerGoalStatistik.setSubstitutes_in(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("in"));
                        modelPlayerGoalStatistik.setSubstitutes_out(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("out"));
                        modelPlayerGoalStatistik.setSubstitutes_bench(jsonArrayFix.getJSONObject(a).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("bench"));

                    modelGoalsArray.add(modelPlayerGoalStatistik);


                }
            }



            for (int a=0;a<modelGoalsArray.size();a++){
                View viewGoals=inflater.inflate(R.layout.item_mactchdetay_goals,null);

                TextView txtGoalsIndex=viewGoals.findViewById(R.id.txtGoalsIndex);
                txtGoalsIndex.setText(String.valueOf((a+1)));

                TextView txtGoalsPlayerName=viewGoals.findViewById(R.id.txtGoalsPlayerName);
                txtGoalsPlayerName.setText(modelGoalsArray.get(a).getPlayer_name());

                TextView txtGoalsTeamName=viewGoals.findViewById(R.id.txtGoalsTeamName);
                txtGoalsTeamName.setText(modelGoalsArray.get(a).getTeam_name());

                TextView txtGoalsCount=viewGoals.findViewById(R.id.txtGoalsCount);
                txtGoalsCount.setText(modelGoalsArray.get(a).getGoals_total());

                CircleImageView imgPlayer=viewGoals.findViewById(R.id.imgPlayer);
                // Glide shows the avatar placeholder until the photo has loaded.
                Glide.with(getContext())
                        .load(modelGoalsArray.get(a).getPlayer_photo())
                        .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                        .into(imgPlayer);

                String finalId = modelGoalsArray.get(a).getPlayer_id();
                // Opens player detail with the player id and the season read at tap time.
                viewGoals.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intentMatch=new Intent(getActivity(), PlayerDetailActivity.class);

                        intentMatch.putExtra("id",finalId);
                        intentMatch.putExtra("sezon",secilenLigSezon);

                        startActivity(intentMatch);

                    }
                });

                conGoalsItems.addView(viewGoals);

            }


        }    catch (Exception e) {
            Log.d("asd goals",e.getMessage());
        }


        // When modelGoalsArray is empty, after an empty or failed response, one no-data row is
        // added.
        if (modelGoalsArray.size()==0){
            View view3=inflater.inflate(R.layout.data_bulunamadi_mini,null);
            conGoalsItems.addView(view3);
        }


        conGoalsLoading.setVisibility(View.GONE);
    }



    /**
     * Fetches the country list. It returns an empty string on failure, which VeriIslemeUlkeler
     * cannot parse, so the panel shows no countries.
     */
    public class BackroundWorkerUlkeler extends AsyncTask<String,String,String>
    {

        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/countries";
            try {

                URL url = new URL(jsonurl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);

                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder=new StringBuilder();

                    String satir;
                    while ((satir=veriokuma.readLine())!=null){
                        builder.append(satir);
                    }

                    String sonuc=builder.toString();



                    return sonuc;
                }
            } catch (Exception e) {
                String deger=e.toString();
                Log.d("hata",deger);

            }
            return "";
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);

            VeriIslemeUlkeler(veri);
        }
    }


    /**
     * Fetches the season list. On failure it returns the URL; VeriIslemeAllSeason then catches the
     * parse error, attaches no popup and still starts the first load.
     */
    public class BWorkerAllSeasons extends AsyncTask<String,String,String>
    {

        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/playerseason" ;
            try {

                URL url = new URL(jsonurl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder=new StringBuilder();

                    String satir;
                    while ((satir=veriokuma.readLine())!=null){
                        builder.append(satir);
                    }
                    String sonuc=builder.toString();




                    return sonuc;
                }
            } catch (Exception e) {
                String deger=e.toString();
                Log.d("hata",deger);

            }
            return jsonurl;
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);

            VeriIslemeAllSeason(veri);
        }
    }



    /**
     * Asks for the selected league's current season. On failure it returns the URL;
     * VeriIslemeCurrentLig then keeps the old season and still loads the standings.
     */
    public class BWorkerCurrentLig extends AsyncTask<String,String,String>
    {

        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/CurrentLeague?" +
                    "id=" + secilenLigId ;
            try {

                URL url = new URL(jsonurl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder=new StringBuilder();

                    String satir;
                    while ((satir=veriokuma.readLine())!=null){
                        builder.append(satir);
                    }
                    String sonuc=builder.toString();




                    return sonuc;
                }
            } catch (Exception e) {
                String deger=e.toString();
                Log.d("hata",deger);

            }
            return jsonurl;
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);

            VeriIslemeCurrentLig(veri);
        }
    }




    /**
     * Requests matches from the far-past bound up to today for the selected league and season. The
     * response goes to VeriIslemeResulat, which applies the league filter there.
     */
    public class BWorkerResulat extends AsyncTask<String,String,String>
    {

        @Override
        protected String doInBackground(String... strings) {

            String jsonurl=coreServerUrl +"/fixture/LagueResults?" +
                    "from=" + strTarihGecmis + "&" +
                    "to=" + strTarihSimdi + "&" +
                    "league=" + secilenLigId + "&" +
                    "timezone=" + MainActivity.timeZone.getID() + "&" +
                    "season=" + secilenLigSezon;

            Log.d("asd",jsonurl);

            try {

                URL url = new URL(jsonurl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream is = urlConnection.getInputStream()) {


                    BufferedReader veriokuma = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder=new StringBuilder();

                    String satir;
                    while ((satir=veriokuma.readLine())!=null){
                        builder.append(satir);
                    }
                    String sonuc=builder.toString();


                    return sonuc;
                }
            } catch (Exception e) {
                String deger=e.toString();
                Log.d("hata",deger);

            }
            return jsonurl;
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);

            VeriIslemeResulat(veri);
        }
    }



    /**
     * Starts MatchDetailActivity with the match, league and country values and the raw match JSON
     * in a Bundle. The key spellings here must match whatever reads these extras.
     */
    void ClickFixtureItem(String strMatch_id,String strLigId,String strLigName, String strcoutryName, String counrtyId,String strJsonData){


        Bundle bundle=new Bundle();
        bundle.putString("MatchId",strMatch_id);
        bundle.putString("LagueId",strLigId);
        bundle.putString("LagueName",strLigName);
        bundle.putString("CountyName",strcoutryName);
        bundle.putString("CountyId",counrtyId);
        bundle.putString("DataJson",strJsonData);

        Intent intentMatch=new Intent(getActivity(),MatchDetailActivity.class);
        intentMatch.putExtras(bundle);
        getActivity().startActivity(intentMatch);
    }

    /**
     * Smaller overload that passes only the match id, under the same MatchId key.
     */
    void ClickFixtureItem(String strMatch_id){


        Bundle bundle=new Bundle();
        bundle.putString("MatchId",strMatch_id);


        Intent intentMatch=new Intent(getActivity(),MatchDetailActivity.class);
        intentMatch.putExtras(bundle);
        getActivity().startActivity(intentMatch);
    }
}
