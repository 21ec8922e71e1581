/*
 * Lets the user pick favourite football leagues, either by browsing country by country or by
 * searching by name. The leagues are downloaded first. When they arrive, the country download is
 * started and the league list is parsed, so the leagues are ready before any country is drawn.
 * Countries and leagues found in the blocked list read through GenelAdapter are hidden, and
 * ticking or unticking a league's checkbox saves or removes it as a favourite through the same
 * adapter. A search box filters both lists, and leaving the screen after any checkbox change
 * restarts the app from MainActivity.
 */
package sport.livescore.livescoresfootball.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.modeller.ModelLigler;
import sport.livescore.livescoresfootball.modeller.ModelUlkeler;

/**
 * Only the two doInBackground methods run off the main thread, so the lists, flags and views below
 * are read and written only from the main thread.
 */
public class FovoriteActivity extends AppCompatActivity {

    /**
     * Obtained in onCreate from the context held in MainActivity.con and used to inflate every
     * country row and every league row.
     */
    LayoutInflater inflater;

    Toolbar toolbar;

    LinearLayout itemcontiner;
    /**
     * Favourites and blocked leagues are read through this adapter in onCreate and on each league
     * list rebuild, and the checkbox listeners write through it.
     */
    GenelAdapter ga;

    // Ülkelere ligle eklerken kullandığım yapılar
    LinearLayout conUlkelerForLigler, conLigler, conLiglerAll;
    String coreServerUrl;
    NestedScrollView scrollView2;
    /**
     * Countries in the order the server sent them; viewLAstClikedCountyIndex and the click
     * listeners keep indices into this list, not positions of rows on screen.
     */
    ArrayList<ModelUlkeler> modelUlkelerArray;
    /**
     * Every downloaded league from every country; UlkeLgleriniGoster filters it by country code
     * and AramaLigler filters it by league name.
     */
    ArrayList<ModelLigler> modelLiglerArray;
    /**
     * Saved favourites, read again before each league list is built so the ticks match what ga
     * currently holds.
     */
    List<ModelLigler> modelLiglerSeciliArray;
    /**
     * Read once in onCreate; it is matched by country id to hide countries and by league id to
     * hide leagues.
     */
    List<ModelLigler> modelLiglerBlocedArray;
    /**
     * The country whose leagues were shown last: the first visible country until a row is clicked.
     * A cleared search uses it to restore the league list.
     */
    View viewLAstClikedCounty;
    int viewLAstClikedCountyIndex;
    String strLigId,strCountryId;
    /**
     * degistimi turns true on any checkbox change and never goes back to false; onBackPressed
     * reads it to decide whether to restart.
     */
    boolean viewLAstClikedCountyBool, degistimi=false;
    /**
     * Bound only in UlkelerLiglerArama, so it stays null until the countries have been shown.
     */
    EditText editUlkeLigArama;

    String serverUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fovorite);
        ga = new GenelAdapter(this);
        inflater = (LayoutInflater) MainActivity.con.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        coreServerUrl = getResources().getString(R.string.core_server_url);

        conUlkelerForLigler = findViewById(R.id.conUlkelerForLigler);
        conLiglerAll = findViewById(R.id.conLiglerAll);
        scrollView2 = findViewById(R.id.scrollView2);

        strLigId = "";
        strCountryId = "";
        modelUlkelerArray = new ArrayList<>();
        modelLiglerArray = new ArrayList<>();
        // Both lists are read before the download starts, so they are in place by the time the
        // rows are built.
        modelLiglerSeciliArray = ga.GetLigFavorite();
        modelLiglerBlocedArray = ga.GetBlockLig();

        // ligler çekiliyor.
        new FovoriteActivity.BackroundWorkerLigler().execute();

        TollbarMenu();

        // Analiz için ekleniyor.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A SCREEN_VIEW event with fixed names is logged every time onCreate runs.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FavoriteActivty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Favorite Activty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"FavoriteActivty");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }

    // Üst başlık menüsü düzenleniyor.
    void TollbarMenu()
    {
        // getSupportActionBar is used without a null check, so the theme must supply an action
        // bar; the up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle(getResources().getString(R.string.favori_lig_ekle));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //back button
    }


    // Ülkeler de tutulan bilgilerden diziye alıyorum.
    void VeriIslemeUlkeler(String result){
        Log.d("asd ","VeriIslemeUlkeler");
        try {

            // Expects an object whose response array holds entries with code, name and flag. An
            // entry missing any of these is skipped without a log. An empty or non-JSON result
            // throws into the outer catch.
            JSONObject jsonObjectKok = new JSONObject(result);
            JSONArray jsonArrayResponse = jsonObjectKok.getJSONArray("response");
            ModelUlkeler modelUlkeler;
            for (int deger = 0; deger < jsonArrayResponse.length(); deger++) {

                try {
                    modelUlkeler = new ModelUlkeler();
                    modelUlkeler.setCountry_id(jsonArrayResponse.getJSONObject(deger).get("code").toString());
                    modelUlkeler.setCountry_name(jsonArrayResponse.getJSONObject(deger).get("name").toString());
                    modelUlkeler.setCountry_logo(jsonArrayResponse.getJSONObject(deger).get("flag").toString());
                    modelUlkelerArray.add(modelUlkeler);
                } catch (Exception e) {

                }
            }

            // Marks the first country that passes the block check; that country, not always index
            // 0, becomes the first selection. For example, if index 0 is blocked and index 1 is
            // not, viewLAstClikedCountyIndex becomes 1.
            boolean ilkildiktan = true;
            // Listede var olan ülkeleri ekranda göstermek için dönüyoruz.
            for (int deger = 0; deger < modelUlkelerArray.size(); deger++) {
                // A country is hidden when the blocked list holds a country-wide entry for it;
                // league blocks are stored with country id "0" and hide only their league.
                boolean bloced=false;
                // Ülkenin engellenmiş ligi var mı bakıyoruz.
                for(int bloce=0;bloce<modelLiglerBlocedArray.size();bloce++){
                    if(modelUlkelerArray.get(deger).getCountry_id().equals(modelLiglerBlocedArray.get(bloce).getCountry_id()))
                        bloced=true;
                }
                if(!bloced) {
                    // Inflated with no parent and then added to conUlkelerForLigler at the end of
                    // the iteration.
                    View viewUlkelerGename = inflater.inflate(R.layout.item_fixture_county_forligler, null);

                    if (ilkildiktan) {
                        viewLAstClikedCounty = viewUlkelerGename;
                        viewLAstClikedCountyIndex = deger;
                        ilkildiktan = false;
                    }

                    ImageView imgCoutyLogo = viewUlkelerGename.findViewById(R.id.imgCoutyLogo);
                    // Ülkenin logosu varsa gösteriyoruz.
                    if (!modelUlkelerArray.get(deger).getCountry_logo().isEmpty()) {
                        GlideToVectorYou.justLoadImage(this, Uri.parse(modelUlkelerArray.get(deger).getCountry_logo()), imgCoutyLogo);
                    } else
                        imgCoutyLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_flag));

                    TextView txtCountyName = viewUlkelerGename.findViewById(R.id.txtCountyName);
                    txtCountyName.setText(modelUlkelerArray.get(deger).getCountry_name());
                    // A final copy so each listener keeps its own index into modelUlkelerArray; on
                    // a click, the index and the row are stored so that clearing the search can
                    // return to this country.
                    final int countyIndex = deger;
                    viewUlkelerGename.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewLAstClikedCountyIndex = countyIndex;
                            viewLAstClikedCounty = viewUlkelerGename;
                            UlkeLgleriniGoster(modelUlkelerArray.get(countyIndex).getCountry_id(), viewUlkelerGename);
                        }
                    });
                    // Seçilen ülke vurgulanıyor.
                    if (ilkildiktan) {
                        LinearLayout linerUlkelerContiner = viewUlkelerGename.findViewById(R.id.linerUlkelerContiner);
                        linerUlkelerContiner.setBackgroundColor(getResources().getColor(R.color.ucuncu_koyu_renk));
                        ilkildiktan = false;
                    }
                    conUlkelerForLigler.addView(viewUlkelerGename);
                }

                }
            // İlk ülkenin liglerini gösterip aramayı hazırlıyoruz.
            UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyIndex).getCountry_id(),viewLAstClikedCounty);
            // The search listener is attached only after both lists are filled, so typing before
            // the downloads finish filters nothing.
            UlkelerLiglerArama();
        }catch (Exception ex){
            // Reached on an unparsable response, and also when no country was read, because
            // get(viewLAstClikedCountyIndex) throws on an empty list; the loading cover fades and
            // a no-data row replaces the leagues.
            Log.d("asd ulkeler hata",ex.toString());
            findViewById(R.id.frameLoading).animate().alpha(0f);
            conLiglerAll.addView(inflater.inflate(R.layout.data_bulunamadi_mini, null));
        }
    }

    // Liglerde tutulan bilgilerden diziye alıyorum.
    void VeriIslemeLigler(String result){
        Log.d("asd ",result);
        // The country download starts only once the league response has arrived. Its onPostExecute
        // also runs on the main thread and cannot begin before this method returns, so
        // modelLiglerArray is filled before VeriIslemeUlkeler builds any league list.
        BackroundWorkerUlkeler bwu=new BackroundWorkerUlkeler();
        bwu.execute();
        // If the response cannot be parsed at all the error is logged and modelLiglerArray stays
        // empty. A single malformed entry is logged and skipped, and the rest are still read.
        try {

            JSONObject jsonObjectKok = new JSONObject(result);
            JSONArray jsonArrayResponse = jsonObjectKok.getJSONArray("response");
            Log.d("asd","jsonObjectKok "+jsonArrayResponse.length());
            ModelLigler modelLigler;
            for (int deger = 0; deger < jsonArrayResponse.length(); deger++) {

                try {
                    modelLigler = new ModelLigler();
                    // Country code, name and flag come from the nested country object, and id,
                    // name and logo from the nested league object; the code is later compared with
                    // ModelUlkeler ids by exact string equality.
                    modelLigler.setCountry_id(jsonArrayResponse.getJSONObject(deger).getJSONObject("country").get("code").toString());
                    modelLigler.setCountry_name(jsonArrayResponse.getJSONObject(deger).getJSONObject("country").get("name").toString());
                    modelLigler.setCountry_logo(jsonArrayResponse.getJSONObject(deger).getJSONObject("country").get("flag").toString());
                    modelLigler.setLeague_id(jsonArrayResponse.getJSONObject(deger).getJSONObject("league").get("id").toString());
                    modelLigler.setLeague_name(jsonArrayResponse.getJSONObject(deger).getJSONObject("league").get("name").toString());
                    modelLigler.setLeague_logo(jsonArrayResponse.getJSONObject(deger).getJSONObject("league").get("logo").toString());
                    modelLiglerArray.add(modelLigler);
                } catch (Exception e1) {
                    Log.d("asd",e1.getMessage());
                }
            }

        }catch (Exception e){
            Log.d("asd ligler hata", e.toString());
        }

    }

    // Seçilen ülke liglerini gösterir.
    void UlkeLgleriniGoster(String coutryId,View viewLAstClikedCounty){


        // Lig listesi temizleniyor.
        conLiglerAll.removeAllViews();
        // Read again, so that rows rebuilt after a tick or untick show what is saved.
        modelLiglerSeciliArray = ga.GetLigFavorite();

        // Bütin ligleri kontrol etmek için burdayım ve seçilen ülkenin liglerini alıyorum.
        for(int ligler=0; ligler<modelLiglerArray.size();ligler++) {
            // Exact match on country code; leagues of every other country are passed over.
            if(coutryId.equals(modelLiglerArray.get(ligler).getCountry_id())){

                boolean bloced=false;
                // A league is hidden when any blocked entry has the same league id, whatever that
                // entry's country.
                for(int ligBlok=0;ligBlok<modelLiglerBlocedArray.size();ligBlok++){
                    if(modelLiglerBlocedArray.get(ligBlok).getLeague_id().equals(modelLiglerArray.get(ligler).getLeague_id()))
                        bloced=true;
                }
                if(!bloced) {

                    View leagesView = inflater.inflate(R.layout.item_fixture_all_ligle_favorite, null);
                    CheckBox txtLagueName=leagesView.findViewById(R.id.txtLagueName);
                    txtLagueName.setText(modelLiglerArray.get(ligler).getLeague_name());

                    // Final copies, so that the listener created in this iteration keeps this
                    // league's id and name.
                    String strLigIdFinal=modelLiglerArray.get(ligler).getLeague_id();
                    String strLigNameFinal=modelLiglerArray.get(ligler).getLeague_name();

                    // The saved favourites are ticked before the listener is attached, so
                    // restoring them changes nothing.
                    for(int ligSecCek=0; ligSecCek<modelLiglerSeciliArray.size();ligSecCek++) {
                        if (modelLiglerSeciliArray.get(ligSecCek).getLeague_id().equals(strLigIdFinal)){
                            txtLagueName.setChecked(true);
                        }
                    }

                    // Each toggle writes at once through ga, so the saved favourites change before
                    // the user leaves. degistimi only records that a change happened, even when a
                    // league is ticked and then unticked again.
                    txtLagueName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                            if(isChecked) {
                                ga.FovoriEkle(strLigIdFinal, strLigNameFinal);
                                degistimi=true;
                            }
                            else {
                                ga.FovoriCikart(strLigIdFinal);
                                degistimi=true;
                            }

                        }
                    });

                    conLiglerAll.addView(leagesView);
                }
            }

        }

        // Every country row is reset to the normal colour and then only the passed view is
        // highlighted, so the highlight follows the last selection.
        for(int ulke=0;ulke<conUlkelerForLigler.getChildCount();ulke++)
            conUlkelerForLigler.getChildAt(ulke).setBackgroundColor(getResources().getColor(R.color.ikinci_koyu_renk));
        viewLAstClikedCounty.setBackgroundColor(getResources().getColor(R.color.ucuncu_koyu_renk));

        // Seçilen ülkeye kaydırılıyor.
        try {
            ScrollView sv=findViewById(R.id.scrollAllLigler);
            // The scroll is posted to scrollView2's queue, so it runs after this method returns
            // rather than in the middle of the rebuild.
            scrollView2.post(new Runnable() {
                public void run() {
                    scrollToViewLigler(sv, viewLAstClikedCounty);
                }
            });
        } catch (Exception e) {

        }

        // The loading cover is faded to transparent once a league list has been built; only its
        // alpha changes, not its visibility.
        FrameLayout frameLoading=findViewById(R.id.frameLoading);
        frameLoading.animate().alpha(0f);
    }
    /**
     * Clears strLigId and hides the soft keyboard.
     */
    void UlkelerButtonAraMetod(TextView txtLagueName,String idLigString)
    {
        strLigId="";
        removePhoneKeypad();
    }

    // Ülke ve lig bulmak için arama yapılıyor.
    void UlkelerLiglerArama(){

        editUlkeLigArama=findViewById(R.id.editUlkeLigArama);

        editUlkeLigArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching starts at two characters, and a single character leaves both lists as
                // they were. For example, typing "b" changes nothing, while "ba" filters both
                // lists.
                if(s.length()>1) {
                    AramaUlkeler(String.valueOf(s),false);
                    AramaLigler(String.valueOf(s));
                }
                else if(s.length() == 0) {
                    // On clearing the search, the leagues of the last clicked country are shown again
                    // and the country list is rebuilt with hepsi set to true.
                    UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyIndex).getCountry_id(),viewLAstClikedCounty);
                    AramaUlkeler(String.valueOf(s),true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Ülke arama metodu
    void AramaUlkeler(String premStr,boolean hepsi){
        // Rebuilds the country rows from modelUlkelerArray. An exception is swallowed, and any
        // rows added before it stay on screen.
        try {
            conUlkelerForLigler.removeAllViews();
            for (int ulkeAraPre = 0; ulkeAraPre < modelUlkelerArray.size(); ulkeAraPre++) {
                boolean bloced=false;
                for(int bloce=0;bloce<modelLiglerBlocedArray.size();bloce++){
                    if(modelUlkelerArray.get(ulkeAraPre).getCountry_id().equals(modelLiglerBlocedArray.get(bloce).getCountry_id()))
                        bloced=true;
                }
                // Both sides are lowercased and the dotless ı is mapped to i, so a search typed
                // with either letter matches names written with the other. When hepsi is true
                // every country matches regardless of premStr. Blocked countries stay hidden.
                if (!bloced && (modelUlkelerArray.get(ulkeAraPre).getCountry_name().toLowerCase().replace("ı", "i").contains(premStr.toLowerCase().replace("ı", "i")) || hepsi)) {
                    View viewUlkelerGename = inflater.inflate(R.layout.item_fixture_county_forligler, null);
                    ImageView imgCoutyLogo = viewUlkelerGename.findViewById(R.id.imgCoutyLogo);
                    if (!modelUlkelerArray.get(ulkeAraPre).getCountry_logo().isEmpty()) {
                        GlideToVectorYou.justLoadImage(this, Uri.parse(modelUlkelerArray.get(ulkeAraPre).getCountry_logo()), imgCoutyLogo);
                    } else
                        imgCoutyLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_flag));

                    TextView txtCountyName = viewUlkelerGename.findViewById(R.id.txtCountyName);
                    txtCountyName.setText(modelUlkelerArray.get(ulkeAraPre).getCountry_name());
                    // The stored index points into modelUlkelerArray, not the filtered position,
                    // so a click after filtering still selects the right country. For example, if
                    // only index 7 matches, its row is first on screen but its listener keeps 7.
                    final int finalUlkeAraPre = ulkeAraPre;
                    viewUlkelerGename.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewLAstClikedCountyIndex = finalUlkeAraPre;
                            viewLAstClikedCounty = viewUlkelerGename;
                            UlkeLgleriniGoster(modelUlkelerArray.get(finalUlkeAraPre).getCountry_id(), viewUlkelerGename);
                        }
                    });
                    conUlkelerForLigler.addView(viewUlkelerGename);
                }
            }
        }
        catch (Exception e1) {
        }
    }

    // Lig aram metodu
    void AramaLigler(String premStr){
        try {
            conLiglerAll.removeAllViews();
            // Favourites are read again so the ticks reflect changes made in earlier lists.
            modelLiglerSeciliArray = ga.GetLigFavorite();
            // Adı aramayla eşleşen bütün ligler listeleniyor.
            for (int ligler = 0; ligler < modelLiglerArray.size(); ligler++) {
                boolean bloced=false;
                for(int ligBlok=0;ligBlok<modelLiglerBlocedArray.size();ligBlok++){
                    if(modelLiglerBlocedArray.get(ligBlok).getLeague_id().equals(modelLiglerArray.get(ligler).getLeague_id()))
                        bloced=true;
                }
                // Unlike the country search, this match only lowercases and does not map ı to i.
                // It also covers the leagues of every country, not just the selected one.
                if (!bloced && modelLiglerArray.get(ligler).getLeague_name().toLowerCase().contains(premStr.toLowerCase())) {

                    View leagesView = inflater.inflate(R.layout.item_fixture_all_ligle_favorite, null);
                    CheckBox txtLagueName=leagesView.findViewById(R.id.txtLagueName);
                    txtLagueName.setText(modelLiglerArray.get(ligler).getLeague_name());

                    String strLigIdFinal=modelLiglerArray.get(ligler).getLeague_id();
                    String strLigNameFinal=modelLiglerArray.get(ligler).getLeague_name();
                    // As in UlkeLgleriniGoster, the saved favourites are ticked first.
                    for(int ligSecCek=0; ligSecCek<modelLiglerSeciliArray.size();ligSecCek++) {
                        if (modelLiglerSeciliArray.get(ligSecCek).getLeague_id().equals(strLigIdFinal)){
                            txtLagueName.setChecked(true);
                        }
                    }

                    txtLagueName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                            if(isChecked) {
                                ga.FovoriEkle(strLigIdFinal, strLigNameFinal);
                                degistimi=true;
                            }
                            else {
                                ga.FovoriCikart(strLigIdFinal);
                                degistimi=true;
                            }

                        }
                    });

                    conLiglerAll.addView(leagesView);
                }
            }
        }
        catch (Exception e1) {
        }
    }
    public void removePhoneKeypad(){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Uses the window token of the decor view's root. HIDE_NOT_ALWAYS leaves the keyboard
            // open if the user opened it explicitly. Failures are ignored.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
        }
    }

    // Ülkeler listesindeki ülkenin ofsetini getiriyor.
    private void getDeepChildOffset(final ViewGroup mainParent,
                                    final ViewParent parent,
                                    final View child,
                                    final Point accumulatedOffset)
    {
        // Adds child's left and top, which are relative to its direct parent, then moves up one
        // level and repeats until the parent is mainParent. For example, a row at top 120 inside a
        // container at top 40 that sits directly in mainParent gives y = 160. If the chain never
        // reaches mainParent, a cast or a null access throws, and scrollToViewLigler catches it.
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }
    private void scrollToViewLigler(ScrollView mainScrollView,
                              View view) {
        try {

            Point childOffset = new Point();
            getDeepChildOffset(mainScrollView, view.getParent(), view, childOffset);
            // Scrolls only vertically. The row is brought to the top edge, as far as the scroll
            // range allows.
            mainScrollView.smoothScrollTo(0, childOffset.y);
        }
        catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle home button on actionbar here
        switch(item.getItemId()) {
            // The up arrow goes through onBackPressed, so it gets the same restart check as the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // restart runs before super.onBackPressed, so after any change a fresh MainActivity is
        // launched and the current task's activities are finished.
        if(degistimi)
            restart();

        super.onBackPressed();
    }

    // Uygulamayı yeniden açıyor.
    public void restart() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity, leaving the newly started MainActivity.
        finishAffinity();
    }

    // Ülkelerin bilgilerini internetten çekiliyor.
    public class BackroundWorkerUlkeler extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // On any network or read failure an empty string is returned; the JSON parse in
            // VeriIslemeUlkeler then throws, and the screen shows its no-data view.
            String data = "";

            // Runs on a background thread; the base address comes from the core_server_url string
            // resource.
            String method_url = coreServerUrl+"/fixture/countries";
            try {

                URL url = new URL(method_url);
                URLConnection connection = url.openConnection();
                // Sends a fixed mobile browser User-Agent; connecting and reading each wait at
                // most 10 seconds.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.connect();

                // try-with-resources closes the stream even when reading fails partway.
                try (InputStream inputStream = connection.getInputStream()) {
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();

                    while (true) {
                        // readLine drops line breaks, so the lines are joined with no separators;
                        // JSON survives this because its line breaks can only be whitespace
                        // between tokens.
                        String newline = bufferReader.readLine();
                        if(newline == null) {
                            break;
                        }
                        stringBuilder.append(newline);
                    }

                    data = stringBuilder.toString();
                }
            } catch(Exception e) {
                Log.d("hata",e.toString());
            }

            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // onPostExecute runs on the main thread, so VeriIslemeUlkeler can build views
            // directly.
            VeriIslemeUlkeler(s);

        }
    }

    // Ligleri internetten çekiyoruz.
    public class BackroundWorkerLigler extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            String data = "";

            // Same request pattern for the leagues endpoint. On failure an empty string is
            // returned, and VeriIslemeLigler logs the parse error, still starts the country
            // download, and the countries then show with no leagues.
            String method_url = coreServerUrl+"/fixture/leagues";
            try {

                URL url = new URL(method_url);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.connect();

                try (InputStream inputStream = connection.getInputStream()) {
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();

                    while (true) {
                        String newline = bufferReader.readLine();
                        if(newline == null) {
                            break;
                        }
                        stringBuilder.append(newline);
                    }

                    data = stringBuilder.toString();
                }
            } catch(Exception e) {
                Log.d("hata",e.toString());
            }

            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Starts the chain: the leagues are parsed here, and the country download is launched
            // from inside VeriIslemeLigler.
            VeriIslemeLigler(s);

        }
    }

}
