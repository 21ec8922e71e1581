/*
 * Shows one player's statistics in a bottom-anchored popup window. The statistics arrive as a JSON
 * string in the launching Intent. onCreate sizes the window, wires the close control, parses the
 * JSON into a ModelPlayerStatistik, fills every view from it and logs a screen-view event. The
 * player photo and the player name both open PlayerDetailActivity for that player and season.
 */
package sport.livescore.livescoresfootball.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.adapter.StringIslemleri;
import sport.livescore.livescoresfootball.modeller.ModelPlayerStatistik;

public class PopupPlayerActivty extends Activity {

    ModelPlayerStatistik modelPlayerStatistik;
    LinearLayout conClose;
    String strSezon;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_player);


        // Reads the display size in pixels, which sets the window size below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Full width and 80% of the height, truncated by the int cast: a 2400 px display gives a
        // 1920 px tall window.
        getWindow().setLayout(width, (int) (height * 0.8));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Bottom gravity with zero offsets keeps the window against the bottom edge, so the top
        // 20% of the screen stays uncovered.
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;
        getWindow().setAttributes(params);

        conClose = findViewById(R.id.conClose);
        // Closing only finishes this activity and returns to the one beneath it.
        conClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        Intent gelen = getIntent();
        // Precondition: "player_data" must hold a ModelPlayerStatistik in JSON. "sezon" is only
        // kept for the detail screen and is never read here.
        String jsonString = gelen.getStringExtra("player_data");
        strSezon = gelen.getStringExtra("sezon");


        Gson gson= new Gson();
        // If "player_data" is missing, Gson returns null and VerileriIsle fails at its first
        // getter. The parse must finish before that call.
        modelPlayerStatistik = gson.fromJson(jsonString, ModelPlayerStatistik.class);

        // Runs after modelPlayerStatistik is set, because every view below reads from it.
        VerileriIsle();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params2 = new Bundle();
        params2.putString(FirebaseAnalytics.Param.ITEM_NAME, "PopupPlayerActivty");
        params2.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Popup Player Activty");
        params2.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PopupPlayerActivty");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params2);
    }

    void VerileriIsle() {
        CircleImageView players_photo = findViewById(R.id.players_photo);
        // Glide loads the photo asynchronously and shows the avatar drawable until the image
        // arrives.
        Glide
                .with(this)
                .load(modelPlayerStatistik.getPlayer_photo())
                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                .into(players_photo);

        // This handler and the one on the name build the same Intent: the player id from the model
        // and the season string exactly as received.
        players_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PopupPlayerActivty.this, PlayerDetailActivity.class);
                i.putExtra("id", modelPlayerStatistik.getPlayer_id());
                i.putExtra("sezon", strSezon);
                startActivity(i);
            }
        });

        ImageView team_logo = findViewById(R.id.team_logo);
        Glide
                .with(this)
                .load(modelPlayerStatistik.getTeam_logo())
                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                .into(team_logo);

        TextView tvPlayerName = findViewById(R.id.players_name);
        // Text fields go through StringIslemleri helpers rather than being set directly; most use
        // NullToTire.
        tvPlayerName.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPlayer_name()));

        tvPlayerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PopupPlayerActivty.this, PlayerDetailActivity.class);
                i.putExtra("id", modelPlayerStatistik.getPlayer_id());
                i.putExtra("sezon", strSezon);
                startActivity(i);
            }
        });

        TextView team_name = findViewById(R.id.team_name);
        team_name.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getTeam_name()));

        TextView games_number = findViewById(R.id.games_number);
        games_number.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getGames_number()));

        TextView games_rating = findViewById(R.id.games_rating);
        // Rating, position, minutes and pass accuracy use their own StringIslemleri helpers
        // instead of NullToTire.
        games_rating.setText(StringIslemleri.RatingDuzenle(modelPlayerStatistik.getGames_rating()));

        TextView games_position = findViewById(R.id.games_position);
        games_position.setText(StringIslemleri.PozFinder(modelPlayerStatistik.getGames_position()));

        TextView games_minutes = findViewById(R.id.games_minutes);
        games_minutes.setText(StringIslemleri.OynadigiDakika(modelPlayerStatistik.getGames_minutes()));

        TextView goals_total2 = findViewById(R.id.goals_total2);
        // goals_total2 and goals_total (below) both show getGoals_total, in two places in the
        // layout.
        goals_total2.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getGoals_total()));

        TextView cards_yellow = findViewById(R.id.cards_yellow);
        cards_yellow.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getCards_yellow()));

        TextView cards_red = findViewById(R.id.cards_red);
        cards_red.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getCards_red()));

        TextView goals_total = findViewById(R.id.goals_total);
        goals_total.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getGoals_total()));

        TextView goals_conceded2 = findViewById(R.id.goals_conceded2);
        // goals_conceded2 is the only view bound to getGoals_conceded.
        goals_conceded2.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getGoals_conceded()));

        TextView goals_assists = findViewById(R.id.goals_assists);
        goals_assists.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getGoals_assists()));

        TextView goals_saves = findViewById(R.id.goals_saves);
        goals_saves.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getGoals_saves()));

        TextView passes_total = findViewById(R.id.passes_total);
        passes_total.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPasses_total()));

        TextView passes_key = findViewById(R.id.passes_key);
        passes_key.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPasses_key()));

        TextView passes_accuracy = findViewById(R.id.passes_accuracy);
        // Pass accuracy is the only value here passed through YuzdeEkle.
        passes_accuracy.setText(StringIslemleri.YuzdeEkle(modelPlayerStatistik.getPasses_accuracy()));

        TextView offsides = findViewById(R.id.offsides);
        offsides.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getOffsides()));

        TextView tackles_total = findViewById(R.id.tackles_total);
        tackles_total.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getTackles_total()));

        TextView tackles_blocks = findViewById(R.id.tackles_blocks);
        tackles_blocks.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getTackles_blocks()));

        TextView tackles_interceptions = findViewById(R.id.tackles_interceptions);
        tackles_interceptions.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getTackles_interceptions()));

        TextView fouls_drawn = findViewById(R.id.fouls_drawn);
        fouls_drawn.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getFouls_drawn()));

        TextView fouls_committed = findViewById(R.id.fouls_committed);
        fouls_committed.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getFouls_committed()));

        TextView duels_total = findViewById(R.id.duels_total);
        duels_total.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getDuels_total()));

        TextView duels_won = findViewById(R.id.duels_won);
        duels_won.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getDuels_won()));

        TextView dribbles_attempts = findViewById(R.id.dribbles_attempts);
        dribbles_attempts.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getDribbles_attempts()));

        TextView dribbles_success = findViewById(R.id.dribbles_success);
        dribbles_success.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getDribbles_success()));

        TextView dribbles_past = findViewById(R.id.dribbles_past);
        dribbles_past.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getDribbles_past()));

        TextView penalty_won = findViewById(R.id.penalty_won);
        penalty_won.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPenalty_won()));

        TextView penalty_commited = findViewById(R.id.penalty_commited);
        // The view id and getter both use the "commited" spelling, matching ModelPlayerStatistik
        // and the layout.
        penalty_commited.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPenalty_commited()));

        TextView penalty_scored = findViewById(R.id.penalty_scored);
        penalty_scored.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPenalty_scored()));

        TextView penalty_missed = findViewById(R.id.penalty_missed);
        penalty_missed.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPenalty_missed()));

        TextView penalty_saved = findViewById(R.id.penalty_saved);
        // The last bound field; all values are set once in onCreate and never refreshed while the
        // popup is open.
        penalty_saved.setText(StringIslemleri.NullToTire(modelPlayerStatistik.getPenalty_saved()));


    }
}
