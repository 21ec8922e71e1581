/*
 * Shows and stores the app's notification settings and lists the matches this device is subscribed
 * to. A master switch plus six per-event switches (sound, goal, red card, yellow card,
 * start/finish, half time) each live in the GenelAdapter store as "0" or "1". A tap on a switch's
 * row flips its checkbox and writes the new value. Each tap also sets `degistimi`. On leaving the
 * screen, that flag makes `restart` build an Intent for MesajServisi carrying every stored value.
 * The subscription list loads asynchronously: an FCM token request, then a server call, then a
 * RecyclerView adapter.
 */
package sport.livescore.livescoresfootball.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.MesajServisi;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.adapter.BildirimMetodlari;
import sport.livescore.livescoresfootball.adapter.GenelAdapter;
import sport.livescore.livescoresfootball.adapter.RecyclerViewNotofications;
import sport.livescore.livescoresfootball.adapter.VeriGetir;
import sport.livescore.livescoresfootball.modeller.ModelBildirim;

public class NotificationActivity extends AppCompatActivity {
    Toolbar toolbar;
    LinearLayout conAllNotifi;
    LinearLayout conSound;
    LinearLayout conGoal;
    LinearLayout conRedCard;
    LinearLayout conYellowCard;
    LinearLayout conStartFinish;
    LinearLayout conHalfTime;
    CheckBox conSoundCb;
    CheckBox conGoalCb;
    CheckBox conRedCardCb;
    CheckBox conYellowCardCb;
    CheckBox conStartFinishCb;
    CheckBox conHalfTimeCb;
    LayoutInflater inflater;
    GenelAdapter ga;
    LinearLayout conAktifPasif;
    CheckBox conAktifPasifCb;
    /**
     * Set by every row tap, even when a switch is tapped back to its first state, and read only in
     * onBackPressed.
     */
    boolean degistimi = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Store behind every switch: StaringKaydet writes the string for a key and StaringAl reads
        // it back.
        ga = new GenelAdapter(this);
        inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // StartVeriler must run after setContentView because it looks up views. BildirimleriGetir
        // only starts a request, so onCreate returns before the list is filled.
        TollbarMenu();
        StartVeriler();
        BildirimleriGetir();
        // Logs one screen-view analytics event each time the activity is created.
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "NotificationActivity");
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Notification Activity");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "NotificationActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
    void TollbarMenu() {
        ActionBar ac = getSupportActionBar();
        // The home/up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        ac.setTitle(getResources().getString(R.string.settings));
        ac.setDisplayShowHomeEnabled(true);
        ac.setDisplayHomeAsUpEnabled(true);
    }
    void StartVeriler() {
        conAllNotifi = findViewById(R.id.conAllNotifi);
        conAktifPasif = findViewById(R.id.conAktifPasif);
        // The handler reads conAktifPasifCb, which is assigned a few lines below in this method,
        // before the screen can deliver a tap.
        conAktifPasif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inverts the master switch and shows the per-event group only while it is
                // unchecked. For example, with stored "1" the group is hidden; a tap unchecks it,
                // shows the group and stores "0".
                if(conAktifPasifCb.isChecked()) {
                    conAllNotifi.setVisibility(View.VISIBLE);
                    conAktifPasifCb.setChecked(false);
                    ga.StaringKaydet("bildirimgenel","0");
                }
                else {
                    conAllNotifi.setVisibility(View.GONE);
                    conAktifPasifCb.setChecked(true);
                    ga.StaringKaydet("bildirimgenel","1");
                }
                degistimi = true;
            }
        });
        conAktifPasifCb = findViewById(R.id.conAktifPasifCb);
        // Restores the master switch: exactly "1" means checked with the per-event group hidden,
        // and any other stored value means unchecked with the group shown.
        if(ga.StaringAl("bildirimgenel").equals("1")) {
            conAktifPasifCb.setChecked(true);
            conAllNotifi.setVisibility(View.GONE);
        }
        else {
            conAktifPasifCb.setChecked(false);
            conAllNotifi.setVisibility(View.VISIBLE);
        }
        conSound = findViewById(R.id.conSound);
        // Each per-event row follows this pattern: the whole row is the touch target, the handler
        // inverts its checkbox and stores "1" when now checked or "0" when unchecked.
        conSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(conSoundCb.isChecked()) {
                   conSoundCb.setChecked(false);
                   ga.StaringKaydet("bildirimsound","0");
               }
               else {
                   conSoundCb.setChecked(true);
                   ga.StaringKaydet("bildirimsound","1");
               }
                degistimi = true;
            }
        });
        conSoundCb = findViewById(R.id.conSoundCb);
        // Restores the checkbox from the store; any value other than "1" leaves it unchecked.
        if(ga.StaringAl("bildirimsound").equals("1")) {
            conSoundCb.setChecked(true);
        }
        else {
            conSoundCb.setChecked(false);
        }
        // Same toggle-and-restore pattern, under key "bildirimgoal".
        conGoal = findViewById(R.id.conGoal);
        conGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(conGoalCb.isChecked()) {
                    conGoalCb.setChecked(false);
                    ga.StaringKaydet("bildirimgoal","0");
                }
                else {
                    conGoalCb.setChecked(true);
                    ga.StaringKaydet("bildirimgoal","1");
                }
                degistimi = true;
            }
        });
        conGoalCb = findViewById(R.id.conGoalCb);
        if(ga.StaringAl("bildirimgoal").equals("1")) {
            conGoalCb.setChecked(true);
        }
        else {
            conGoalCb.setChecked(false);
        }
        // Same pattern, under key "bildirimred".
        conRedCard = findViewById(R.id.conRedCard);
        conRedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(conRedCardCb.isChecked()) {
                    conRedCardCb.setChecked(false);
                    ga.StaringKaydet("bildirimred","0");
                }
                else {
                    conRedCardCb.setChecked(true);
                    ga.StaringKaydet("bildirimred","1");
                }
                degistimi = true;
            }
        });
        conRedCardCb = findViewById(R.id.conRedCardCb);
        if(ga.StaringAl("bildirimred").equals("1")) {
            conRedCardCb.setChecked(true);
        }
        else {
            conRedCardCb.setChecked(false);
        }
        // Same pattern, under key "bildirimyellow".
        conYellowCard = findViewById(R.id.conYellowCard);
        conYellowCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(conYellowCardCb.isChecked()) {
                   conYellowCardCb.setChecked(false);
                   ga.StaringKaydet("bildirimyellow","0");
               }
               else {
                   conYellowCardCb.setChecked(true);
                   ga.StaringKaydet("bildirimyellow","1");
               }
                degistimi = true;
            }
        });
        conYellowCardCb = findViewById(R.id.conYellowCardCb);
        if(ga.StaringAl("bildirimyellow").equals("1")) {
            conYellowCardCb.setChecked(true);
        }
        else {
            conYellowCardCb.setChecked(false);
        }
        // Same pattern, under key "bildirimfinish".
        conStartFinish = findViewById(R.id.conStartFinish);
        conStartFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(conStartFinishCb.isChecked()) {
                   conStartFinishCb.setChecked(false);
                   ga.StaringKaydet("bildirimfinish","0");
               }
               else {
                   conStartFinishCb.setChecked(true);
                   ga.StaringKaydet("bildirimfinish","1");
               }
                degistimi = true;
            }
        });
        conStartFinishCb = findViewById(R.id.conStartFinishCb);
        if(ga.StaringAl("bildirimfinish").equals("1")) {
            conStartFinishCb.setChecked(true);
        }
        else {
            conStartFinishCb.setChecked(false);
        }
        // Same pattern, under key "bildirimhalf".
        conHalfTime = findViewById(R.id.conHalfTime);
        conHalfTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(conHalfTimeCb.isChecked()) {
                   conHalfTimeCb.setChecked(false);
                   ga.StaringKaydet("bildirimhalf","0");
               }
               else {
                   conHalfTimeCb.setChecked(true);
                   ga.StaringKaydet("bildirimhalf","1");
               }
                degistimi = true;
            }
        });
        conHalfTimeCb = findViewById(R.id.conHalfTimeCb);
        if(ga.StaringAl("bildirimhalf").equals("1")) {
            conHalfTimeCb.setChecked(true);
        }
        else {
            conHalfTimeCb.setChecked(false);
        }
    }
    /**
     * Lists the matches this device subscribed to (under its FCM token, as BildirimMetodlari
     * saves them); a row opens the match and its delete icon unsubscribes.
     */
    void BildirimleriGetir() {
        // The token arrives asynchronously. If the request fails, nothing else happens and the
        // RecyclerView gets no adapter.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The token is URL-encoded before it becomes the userid query value. The response
                // body goes to BildirimlerIsle as the callback.
                new VeriGetir(this::BildirimlerIsle).execute(getResources().getString(R.string.core_server_url)
                        + "/genel/GetMyNotify?userid=" + BildirimMetodlari.UrlKodla(task.getResult()));
            }
        });
    }

    void BildirimlerIsle(String json) {
        ArrayList<Object> bildirimler = new ArrayList<>();
        try {
            // The TypeToken keeps the element type ModelBildirim for Gson's generic list parse.
            // The list is typed Object because that is the list this adapter accepts.
            bildirimler.addAll(new Gson().<List<ModelBildirim>>fromJson(json, new TypeToken<List<ModelBildirim>>() {}.getType()));
        } catch (Exception e) {
            Log.d("asd bildirimler", e.toString());
        }
        RecyclerView recBildirimler = findViewById(R.id.recBildirimler);
        // Each call sets a new layout manager and adapter, replacing whatever the RecyclerView
        // showed before.
        recBildirimler.setLayoutManager(new LinearLayoutManager(this));
        recBildirimler.setAdapter(new RecyclerViewNotofications(this, bildirimler));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Routing the up arrow through onBackPressed applies the same change check as the
            // system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // restart runs only when a switch was tapped, and before super.onBackPressed so this
        // activity is still alive.
        if(degistimi) {
            restart();
        }
        super.onBackPressed();
    }
    public void restart() {
        // The Intent carries a "notiguncellendi" flag plus all seven stored switch values under
        // the same keys the store uses.
        Intent i = new Intent(this, MesajServisi.class);
        i.putExtra("notiguncellendi","1");
        i.putExtra("bildirimgenel", ga.StaringAl("bildirimgenel"));
        i.putExtra("bildirimsound", ga.StaringAl("bildirimsound"));
        i.putExtra("bildirimgoal", ga.StaringAl("bildirimgoal"));
        i.putExtra("bildirimred", ga.StaringAl("bildirimred"));
        i.putExtra("bildirimyellow", ga.StaringAl("bildirimyellow"));
        i.putExtra("bildirimfinish", ga.StaringAl("bildirimfinish"));
        i.putExtra("bildirimhalf", ga.StaringAl("bildirimhalf"));

        // Logs four of the seven values as they are read from the store.
        Log.d("asd-bildirimgoal",ga.StaringAl("bildirimgoal"));
        Log.d("asd-bildirimred",ga.StaringAl("bildirimred"));
        Log.d("asd-bildirimyellow",ga.StaringAl("bildirimyellow"));
        Log.d("asd-bildirimfinish",ga.StaringAl("bildirimfinish"));
    }
}
