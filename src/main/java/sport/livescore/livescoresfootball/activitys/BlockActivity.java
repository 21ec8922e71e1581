/*
 * Shows a screen for blocking football leagues: a column of countries and, for the chosen country,
 * a column of league check boxes. onCreate loads the saved block list from GenelAdapter and starts
 * a background fetch of all leagues. The league handler then starts the countries fetch and parses
 * the leagues, and the countries result builds the country rows and opens the first country.
 * Ticking or unticking a league box edits modelLiglerSeciliArray, writes the whole list back
 * through GenelAdapter and sets degistimi. A search box filters both columns by name, and leaving
 * after a change starts MainActivity again.
 */
package sport.livescore.livescoresfootball.activitys;

import android.app.Activity;
import android.content.Context;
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

public class BlockActivity extends AppCompatActivity {
    Toolbar toolbar;
    String serverUrl;
    LayoutInflater inflater;
    /**
     * conUlkelerForLigler holds one row per country currently listed, and conLiglerAll holds the
     * league check boxes for the open country or for the current search.
     */
    LinearLayout conUlkelerForLigler, conLiglerAll, conLigler;
    /**
     * Every league parsed from the leagues response. It is filtered by country id for display and
     * is filled once per activity, never refetched.
     */
    ArrayList<ModelLigler> modelLiglerArray;
    /**
     * Countries in response order. Row click listeners and viewLAstClikedCountyIndex are indexes
     * into this list, not child positions in conUlkelerForLigler.
     */
    ArrayList<ModelUlkeler> modelUlkelerArray;
    String strLigId, strCountryId;
    EditText editUlkeLigArama;
    String coreServerUrl;
    NestedScrollView scrollView2;
    LinearLayout itemcontiner;
    GenelAdapter ga;
    /**
     * The last opened country row and its index. Both start at the first country and are used to
     * reopen that country when the search box is cleared.
     */
    View viewLAstClikedCounty;
    int viewLAstClikedCountyIndex;
    boolean viewLAstClikedCountyBool;
    /**
     * Set by any check box change. onBackPressed reads it to decide whether to restart
     * MainActivity.
     */
    boolean degistimi = false;
    /**
     * Saved blocks. Entries with an empty league id are country-wide and the rest are
     * league-level; the list is edited in place and rewritten in full after every change.
     */
    List<ModelLigler> modelLiglerSeciliArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);
        ga = new GenelAdapter(BlockActivity.this);
        // The inflater is taken from the context held in MainActivity.con, not from this activity.
        inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coreServerUrl = getResources().getString(R.string.core_server_url);

        conUlkelerForLigler = (LinearLayout) findViewById(R.id.conUlkelerForLigler);
        conLiglerAll = (LinearLayout) findViewById(R.id.conLiglerAll);
        scrollView2 = (NestedScrollView) findViewById(R.id.scrollView2);

        strLigId = strCountryId = "";
        modelUlkelerArray = new ArrayList<>();
        modelLiglerArray = new ArrayList<>();
        // Loaded before either fetch starts, so the saved blocks are ready when check boxes are
        // first built.
        modelLiglerSeciliArray = ga.GetBlockLig();

        // Only the leagues fetch starts here. The countries fetch is started from VeriIslemeLigler
        // once the leagues response arrives.
        BackroundWorkerLigler backroundWorkerLigler = new BackroundWorkerLigler();
        backroundWorkerLigler.execute();
        TollbarMenu();


        // Analytics Sınıfını Oluşturma
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Bir Olayı (Uygulamada Meydana Gelen Olayları Kaydetme)
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "BlockActivty");
        bundle.putString("screen_name", "Block Activty");
        bundle.putString("screen_class", "BlockActivty");
        firebaseAnalytics.logEvent("screen_view", bundle);
    }
    void TollbarMenu() {

        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setTitle(getResources().getString(R.string.blok_lig));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * This adds a country-wide block. League id and name are left empty, the given name is kept as
     * the country name, and the entry is keyed by country id. Existing entries for the country are removed first so it is not stored twice,
     * and the full list is then persisted through GenelAdapter.
     */
    void BlokCountyEkle(String strCountryId, String filtreAdi) {
        Log.d("asd ", "Blok  Ekle");
        for (int u = 0; u < modelLiglerSeciliArray.size(); u++) {
            if (modelLiglerSeciliArray.get(u).getCountry_id().equals(strCountryId)) {
                modelLiglerSeciliArray.remove(u);
            }
        }
        ModelLigler modelLig = new ModelLigler();
        modelLig.setCountry_id(strCountryId);
        modelLig.setCountry_name(filtreAdi);
        modelLig.setLeague_id("");
        modelLig.setLeague_name("");
        modelLiglerSeciliArray.add(modelLig);
        ga.AddBlockLig(modelLiglerSeciliArray);
    }
    /**
     * Removes entries whose country id matches, then persists the list. League-level entries from
     * BlokEkle carry country id "0", so they match only when strCountryId is "0".
     */
    void BlokCountyCikart(String strCountryId) {
        Log.d("asd ", "blok çikart");
        for (int p = 0; p < modelLiglerSeciliArray.size(); p++) {
            if (modelLiglerSeciliArray.get(p).getCountry_id().equals(strCountryId)) {
                modelLiglerSeciliArray.remove(p);
            }
        }
        ga.AddBlockLig(modelLiglerSeciliArray);
    }
    /**
     * Called when a league box is ticked. It drops entries with the same league id, adds a
     * league-level entry with country id "0" and an empty country name, then persists the whole
     * list.
     */
    void BlokEkle(String strLigId, String filtreAdi) {
        Log.d("asd ", "BlokEkle");
        for (int u = 0; u < modelLiglerSeciliArray.size(); u++) {
            if (modelLiglerSeciliArray.get(u).getLeague_id().equals(strLigId)) {
                modelLiglerSeciliArray.remove(u);
            }
        }
        ModelLigler modelLig = new ModelLigler();
        modelLig.setCountry_id("0");
        modelLig.setCountry_name("");
        modelLig.setLeague_id(strLigId);
        modelLig.setLeague_name(filtreAdi);
        modelLiglerSeciliArray.add(modelLig);
        ga.AddBlockLig(modelLiglerSeciliArray);
    }
    /**
     * Called when a league box is unticked. Country-wide entries have an empty league id, so a
     * non-empty strLigId does not match them.
     */
    void BlokCikart(String strLigId) {
        Log.d("asd ", "BlokCikart");
        for (int p = 0; p < modelLiglerSeciliArray.size(); p++) {
            if (modelLiglerSeciliArray.get(p).getLeague_id().equals(strLigId)) {
                modelLiglerSeciliArray.remove(p);
            }
        }
        ga.AddBlockLig(modelLiglerSeciliArray);
    }

    /**
     * Runs on the main thread from BackroundWorkerUlkeler.onPostExecute. It expects a root object
     * whose "response" array holds countries with code, name and flag fields.
     */
    void VeriIslemeUlkeler(String jsonKok) {

        Log.d("asd ", "VeriIslemeUlkeler");
        try {
            JSONObject jsonObjectKok = new JSONObject(jsonKok);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");
            for (int k = 0; k < jsonArray.length(); k++) {
                try {
                    ModelUlkeler modelUlkeler = new ModelUlkeler();
                    // The country "code" becomes the id. It has to equal the league's country
                    // "code" read in VeriIslemeLigler, or UlkeLgleriniGoster finds no leagues for
                    // that country.
                    modelUlkeler.setCountry_id(jsonArray.getJSONObject(k).get("code").toString());
                    modelUlkeler.setCountry_name(jsonArray.getJSONObject(k).get("name").toString());
                    modelUlkeler.setCountry_logo(jsonArray.getJSONObject(k).get("flag").toString());
                    modelUlkelerArray.add(modelUlkeler);

                } catch (Exception es) {

                }
            }

            for (int u = 0; u < modelUlkelerArray.size(); u++) {
                final View con = inflater.inflate(R.layout.item_fixture_county_forligler, null);
                final int finalI = u;
                if (u == 0)
                    viewLAstClikedCounty = con;
                ImageView imgCoutyLogo = (ImageView) con.findViewById(R.id.imgCoutyLogo);
                // An empty flag URL gets the placeholder drawable. Otherwise GlideToVectorYou
                // loads the flag into the row.
                if (!modelUlkelerArray.get(u).getCountry_logo().isEmpty()) {
                    GlideToVectorYou.justLoadImage(this, Uri.parse(modelUlkelerArray.get(u).getCountry_logo()), imgCoutyLogo);
                } else
                    imgCoutyLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_flag));
                TextView txtCountyName = (TextView) con.findViewById(R.id.txtCountyName);
                txtCountyName.setText(modelUlkelerArray.get(u).getCountry_name());

                // finalI and con are captured per row, so each click opens its own country and
                // records it as the one to reopen after a search is cleared.
                con.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        viewLAstClikedCountyIndex = finalI;
                        viewLAstClikedCounty = con;
                        UlkeLgleriniGoster(modelUlkelerArray.get(finalI).getCountry_id(), con);
                    }
                });
                // The first row starts highlighted, matching the default country opened below.
                if (u == 0) {
                    LinearLayout linerUlkelerContiner = (LinearLayout) con.findViewById(R.id.linerUlkelerContiner);
                    linerUlkelerContiner.setBackgroundColor(getResources().getColor(R.color.ucuncu_koyu_renk));
                }
                conUlkelerForLigler.addView(con);

            }
            // viewLAstClikedCountyIndex is 0 until a country is clicked. The first country, whose
            // row was kept in viewLAstClikedCounty, is opened by default. If no country was
            // parsed, get(0) throws and the outer catch fades the overlay and shows the no-data
            // view.
            UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyIndex).getCountry_id(), viewLAstClikedCounty);
            // The search listener is attached only here. If the countries response fails to parse,
            // the search box never reacts.
            UlkelerLiglerArama();
        } catch (Exception e) {
            Log.d("asd", e.toString());
            // The fade only changes alpha and leaves the overlay's visibility as it was.
            findViewById(R.id.frameLoading).animate().alpha(0);
            conLiglerAll.addView(inflater.inflate(R.layout.data_bulunamadi_mini, null));
        }
    }
    /**
     * Runs on the main thread from BackroundWorkerLigler.onPostExecute. Each "response" item nests
     * a "country" object (code, name, flag) and a "league" object (id, name, logo).
     */
    void VeriIslemeLigler(String jsonKok) {
        Log.d("asd " ,jsonKok);
        // The countries fetch starts before parsing, and even if parsing fails. Its onPostExecute
        // is posted to the main thread and can only run after this method returns, so
        // modelLiglerArray is complete when VeriIslemeUlkeler runs.
        BackroundWorkerUlkeler backroundWorkerUlkeler = new BackroundWorkerUlkeler();
        backroundWorkerUlkeler.execute();
        try {
            JSONObject jsonObjectKok = new JSONObject(jsonKok);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");
            Log.d("asd" ,"jsonObjectKok "+ jsonArray.length());
            for (int k = 0; k < jsonArray.length(); k++) {
                try {
                    ModelLigler modelLig = new ModelLigler();
                    modelLig.setCountry_id(jsonArray.getJSONObject(k).getJSONObject("country").get("code").toString());
                    modelLig.setCountry_name(jsonArray.getJSONObject(k).getJSONObject("country").get("name").toString());
                    modelLig.setCountry_logo(jsonArray.getJSONObject(k).getJSONObject("country").get("flag").toString());
                    modelLig.setLeague_id(jsonArray.getJSONObject(k).getJSONObject("league").get("id").toString());
                    modelLig.setLeague_name(jsonArray.getJSONObject(k).getJSONObject("league").get("name").toString());
                    modelLig.setLeague_logo(jsonArray.getJSONObject(k).getJSONObject("league").get("logo").toString());
                    modelLiglerArray.add(modelLig);

                } catch (Exception es) {
                    // A league missing any field is logged and skipped.
                    Log.d("asd",es.getMessage());
                }
            }

        } catch (Exception e) {
            // An empty or malformed response, such as the "" a failed fetch returns, leaves
            // modelLiglerArray empty. The country column is still built, but every league column
            // is empty.
            Log.d("asd", e.toString());
        }

    }

    /**
     * Rebuilds the league column for one country, moves the highlight to con2, scrolls and fades
     * the loading overlay. It is called for the default country, for each row click and when the
     * search is cleared.
     */
    void UlkeLgleriniGoster(String strUlkeId, final View con2) {

        conLiglerAll.removeAllViews();
        for (int u = 0; u < modelLiglerArray.size(); u++) {
            // An exact, case-sensitive match. A league whose country code is "X" appears only
            // under the country whose id is "X".
            if (strUlkeId.equals(modelLiglerArray.get(u).getCountry_id())) {

                final View view = inflater.inflate(R.layout.item_fixture_all_ligle_block, null);
                CheckBox txtLagueName = (CheckBox) view.findViewById(R.id.txtLagueName);

                txtLagueName.setText(modelLiglerArray.get(u).getLeague_name());
                final String strLigIdFinal = modelLiglerArray.get(u).getLeague_id();
                final String strNameFinal = modelLiglerArray.get(u).getLeague_name();
                // Country-wide entries are stored with an empty league id, so they are skipped
                // here. Only league-level blocks tick a box. The saved blocks are ticked before the
                // listener is attached, so restoring them changes nothing.
                for (int o = 0; o < modelLiglerSeciliArray.size(); o++) {
                    if (!modelLiglerSeciliArray.get(o).getLeague_id().isEmpty()){
                    if (modelLiglerSeciliArray.get(o).getLeague_id().equals(strLigIdFinal)) {

                            txtLagueName.setChecked(true);

                    }
                }}

                // The listener is attached after the saved state is restored, so only the user's
                // own taps add or remove blocks.
                txtLagueName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            BlokEkle(strLigIdFinal, strNameFinal);
                            degistimi = true;
                        } else {
                            BlokCikart(strLigIdFinal);
                            degistimi = true;
                        }
                    }

                });


                conLiglerAll.addView(view);

            }

        }

        /* Diğer Ülkeleri arka planlarını Sıfırlama  */
        for (int v = 0; v < conUlkelerForLigler.getChildCount(); v++) {
            // Each country row's root view is reset to the base colour before con2 alone gets the
            // highlight colour.
            View linerUlkelerContiner = conUlkelerForLigler.getChildAt(v);
            linerUlkelerContiner.setBackgroundColor(getResources().getColor(R.color.ikinci_koyu_renk));
        }
        /* Tıkladığı Ülkenin arka Planını Değiştirme  */
        con2.setBackgroundColor(getResources().getColor(R.color.ucuncu_koyu_renk));


        try {
            final ScrollView sv = (ScrollView) findViewById(R.id.scrollAllLigler);
            // Posted rather than run now, so the scroll reads view positions later instead of
            // during this rebuild. Any failure, including the cast of scrollAllLigler, is
            // swallowed.
            scrollView2.post(new Runnable() {
                public void run() {
                    scrollToViewLigler(sv, con2);

                }
            });

        } catch (Exception e) {

        }


        FrameLayout frameLoading = (FrameLayout) findViewById(R.id.frameLoading);

        // Runs on every call. After the first call the overlay is already at alpha 0.
        frameLoading.animate().alpha(0);
    }

    /**
     * Scrolls scrollViewa so the top of view is at its top. Any exception from the offset walk
     * leaves the scroll position unchanged.
     */
    private void scrollToViewLigler(ScrollView scrollViewa, View view) {

        try {
            // Get deepChild Offset
            Point childOffset = new Point();

            getDeepChildOffset(scrollViewa, view.getParent(), view, childOffset);

            scrollViewa.smoothScrollTo(0, childOffset.y);
        } catch (Exception e) {


        }
    }

    /**
     * Clears strLigId and hides the soft keyboard.
     */
    void UlkelerButtonAraMetod(TextView ara, String strFiltrelemeStratejisi) {
        strLigId = "";
        removePhoneKeypad();
    }


    void UlkelerLiglerArama() {

        editUlkeLigArama = (EditText) findViewById(R.id.editUlkeLigArama);
        editUlkeLigArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering starts at two characters.
                if (s.length() > 1) {

                    AramaUlkeler(String.valueOf(s), false);

                    // The league search covers every parsed league, not just the open country, so
                    // the two columns are filtered independently.
                    AramaLigler(String.valueOf(s));


                } else if (s.length() == 0) {

                    // Clearing the search box reopens the last clicked country, which refills the
                    // league column. It also lists every country again, because hepsindegoster is
                    // true.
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
     * Rebuilds the country column from modelUlkelerArray. It lists every country when
     * hepsindegoster is true and otherwise only the names containing arama. The new rows carry the
     * layout's default background until a row is clicked.
     */
    void AramaUlkeler(String arama, boolean hepsindegoster) {

        try {
            // An exception partway through leaves the column partly filled, because the error is
            // swallowed.
            conUlkelerForLigler.removeAllViews();
            for (int u = 0; u < modelUlkelerArray.size(); u++) {
                // Both sides are lower-cased and the Turkish dotless ı is mapped to i. For
                // example, "ırak" and "Irak" both match "ir". The league search in AramaLigler does
                // not do this mapping.
                if (modelUlkelerArray.get(u).getCountry_name().toLowerCase().replace("ı", "i").contains(arama.toLowerCase().replace("ı", "i")) || hepsindegoster) {
                    final View con = inflater.inflate(R.layout.item_fixture_county_forligler, null);
                    ImageView imgCoutyLogo = (ImageView) con.findViewById(R.id.imgCoutyLogo);
                    if (!modelUlkelerArray.get(u).getCountry_logo().isEmpty()) {
                        GlideToVectorYou.justLoadImage(this, Uri.parse(modelUlkelerArray.get(u).getCountry_logo()), imgCoutyLogo);
                    } else
                        imgCoutyLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_flag));
                    TextView txtCountyName = (TextView) con.findViewById(R.id.txtCountyName);
                    txtCountyName.setText(modelUlkelerArray.get(u).getCountry_name());


                    // u is the index in the full modelUlkelerArray, so a click on a filtered row
                    // still opens the right country and stores the correct reopen index.
                    final int finalI = u;
                    con.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v2) {
                            viewLAstClikedCountyIndex = finalI;
                            viewLAstClikedCounty = con;
                            UlkeLgleriniGoster(modelUlkelerArray.get(finalI).getCountry_id(), con);
                        }
                    });
                    conUlkelerForLigler.addView(con);
                }
            }
        } catch (Exception e) {
        }


    }

    /**
     * Replaces the league column with every league whose name contains arama, ignoring case. For
     * example, "cup" matches a league named "League Cup" in any country.
     */
    void AramaLigler(String arama) {
        try {
            conLiglerAll.removeAllViews();
            for (int r = 0; r < modelLiglerArray.size(); r++) {
                if (modelLiglerArray.get(r).getLeague_name().toLowerCase().contains(arama.toLowerCase())) {
                    View view = inflater.inflate(R.layout.item_fixture_all_ligle_block, null);
                    CheckBox txtLagueName = (CheckBox) view.findViewById(R.id.txtLagueName);

                    txtLagueName.setText(modelLiglerArray.get(r).getLeague_name());
                    final String strLigIdFinal = modelLiglerArray.get(r).getLeague_id();
                    final String strNameFinal = modelLiglerArray.get(r).getLeague_name();
                    // Saved blocks are ticked before the listener is attached, as in
                    // UlkeLgleriniGoster, so restoring them adds or removes nothing.
                    for (int t = 0; t < modelLiglerSeciliArray.size(); t++) {


                        // Unlike UlkeLgleriniGoster, there is no empty-id guard here. This is
                        // harmless because strLigIdFinal comes from server data.
                        if (modelLiglerSeciliArray.get(t).getLeague_id().equals(strLigIdFinal)) {
                            txtLagueName.setChecked(true);
                        }
                    }
                    txtLagueName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                BlokEkle(strLigIdFinal, strNameFinal);
                                degistimi = true;
                            } else {
                                BlokCikart(strLigIdFinal);
                                degistimi = true;
                            }
                        }

                    });
                    conLiglerAll.addView(view);
                }

            }
        } catch (Exception e) {
        }

    }
    /**
     * Hides the soft keyboard using the decor view's window token. Failures are swallowed.
     */
    public void removePhoneKeypad() {
        try {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Sums child's left and top offsets up the parent chain until it reaches mainParent. For
     * example, a row at top 120 inside a layout at top 40, which sits directly in mainParent,
     * gives y = 120 + 40 = 160.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        // If child is not under mainParent, the walk reaches a parent that is not a ViewGroup and
        // the cast throws. scrollToViewLigler catches that.
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is routed through onBackPressed so that the restart check
            // applies to it as well.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        // After any block change, MainActivity is started fresh and finishAffinity closes this
        // activity and those below it with the same affinity. The super call then runs on the
        // finishing activity.
        if (degistimi)
            restart();
        super.onBackPressed();
    }

    public void restart() {
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    /**
     * Fetches the leagues list off the main thread and hands the raw body to VeriIslemeLigler on
     * the main thread.
     */
    public class BackroundWorkerLigler extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String icerik = "";
            String strUrl = coreServerUrl + "/fixture/leagues";
            URLConnection urlConnection = null;
            try {
                URL url = new URL(strUrl);
                urlConnection = url.openConnection();
                // A browser-style User-Agent header is sent, and connecting and reading each time
                // out after 10 seconds.
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";
                    StringBuilder buffer = new StringBuilder();
                    while ((line = bufferedReader.readLine()) != null) {
                        // Lines are joined without separators, which keeps JSON valid because JSON
                        // does not depend on line breaks.
                        buffer.append(line);
                    }
                    icerik = buffer.toString();
                }
            } catch (Exception e) {
                // icerik is set only after a full read, so any failure returns "". The JSON
                // parsing that follows then throws on "" and handles it in its catch.
                Log.d("hata", e.toString());
            }

            return icerik;

        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);


            VeriIslemeLigler(results);

        }
    }

    /**
     * Fetches the countries list the same way and hands the body to VeriIslemeUlkeler. An empty
     * body there shows the no-data view.
     */
    public class BackroundWorkerUlkeler extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String icerik = "";
            String strUrl = coreServerUrl +"/fixture/countries";
            URLConnection urlConnection = null;
            try {
                URL url = new URL(strUrl);
                urlConnection = url.openConnection();
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";
                    StringBuilder buffer = new StringBuilder();
                    while ((line = bufferedReader.readLine()) != null) {
                        buffer.append(line);
                    }
                    icerik = buffer.toString();
                }
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }

            return icerik;

        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            VeriIslemeUlkeler(results);

        }
    }

}
