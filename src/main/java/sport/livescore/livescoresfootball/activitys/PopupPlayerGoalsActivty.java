/*
 * Shows one player's season statistics in a popup window anchored to the bottom of the screen.
 * onCreate sizes the window, wires the close control and parses the player JSON passed by the
 * caller into a ModelPlayerGoalStatistik. It then calls VerileriIsle, which loads the photo and
 * team logo with Glide and fills about thirty text views from the model's getters. The parsed
 * model is held in a field so VerileriIsle can read it, so the parse has to happen before that
 * call. A screen-view analytics event is logged once the views are filled.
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
import sport.livescore.livescoresfootball.modeller.ModelPlayerGoalStatistik;

public class PopupPlayerGoalsActivty extends Activity {
    LinearLayout conClose;
    /**
     * Set in onCreate from the intent's JSON; VerileriIsle reads every displayed value from it.
     */
    ModelPlayerGoalStatistik modelPlayerGoalStatistik;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_popup_player_goals);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Full screen width and 80% of the height, truncated to an int: on a 1080 × 2000 display
        // the window is 1080 × 1600 pixels.
        getWindow().setLayout(width, (int) (height * 0.8));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Bottom gravity with zero x and y offsets pins the shortened window to the bottom edge,
        // leaving the remaining 20% of the height above it.
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;
        getWindow().setAttributes(params);

        // Tapping this layout only finishes the activity; no result is returned to the caller.
        conClose = (LinearLayout) findViewById(R.id.conClose);
        conClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The caller must put the player as a JSON string under the "player_data" extra, with
        // field names Gson can map onto ModelPlayerGoalStatistik.
        String playerData = intent.getStringExtra("player_data");
        Gson gson = new Gson();
        modelPlayerGoalStatistik = gson.fromJson(playerData, ModelPlayerGoalStatistik.class);
        // Runs only after the model is parsed, since VerileriIsle dereferences
        // modelPlayerGoalStatistik in its first Glide call.
        VerileriIsle();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(PopupPlayerGoalsActivty.this);

        // The standard SCREEN_VIEW event carries the item name, screen name and screen class as
        // plain string parameters.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PopupPlayerGoalsActivty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Popup Player Goals Activty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PopupPlayerGoalsActivty");
        // This runs each time onCreate runs, including when the system recreates the activity, so
        // each creation logs its own screen view.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }


    /**
     * Copies the parsed model into the popup's views, looking each view up by id and setting it
     * once. It keeps no view references, so calling it again simply rewrites the same views from
     * the current model.
     */
    void VerileriIsle() {
        CircleImageView playerPhoto = (CircleImageView) findViewById(R.id.players_photo);
        // Both images use the player avatar drawable as the placeholder Glide shows while loading,
        // so the team logo also shows a player avatar until its own image arrives.
        Glide.with(this).load(modelPlayerGoalStatistik.getPlayer_photo()).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(playerPhoto);
        ImageView teamLogo = (ImageView) findViewById(R.id.team_logo);
        Glide.with(this).load(modelPlayerGoalStatistik.getTeam_logo()).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(teamLogo);

        TextView player_name = (TextView) findViewById(R.id.players_name);
        player_name.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPlayer_name()));

        TextView team_name = (TextView) findViewById(R.id.team_name);
        team_name.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getTeam_name()));

        TextView games_rating = (TextView) findViewById(R.id.games_rating);
        // Rating, position, minutes and pass accuracy each go through their own StringIslemleri
        // method; every other field in this method goes through NullToTire.
        games_rating.setText(StringIslemleri.RatingDuzenle(modelPlayerGoalStatistik.getGames_rating()));

        TextView games_position = (TextView) findViewById(R.id.games_position);
        games_position.setText(StringIslemleri.PozFinder(modelPlayerGoalStatistik.getGames_position()));

        TextView games_minutes = (TextView) findViewById(R.id.games_minutes);
        games_minutes.setText(StringIslemleri.OynadigiDakika(modelPlayerGoalStatistik.getGames_minutes()));

        TextView games_number2 = (TextView) findViewById(R.id.games_number2);
        games_number2.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getGames_number()));

        // The total-goals value is written to two views, goals_total2 here and goals_total further
        // down, both from the same getter.
        TextView goals_total2 = (TextView) findViewById(R.id.goals_total2);
        goals_total2.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getGoals_total()));

        TextView cards_yellow = (TextView) findViewById(R.id.cards_yellow);
        cards_yellow.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getCards_yellow()));

        TextView cards_red = (TextView) findViewById(R.id.cards_red);
        cards_red.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getCards_red()));


        TextView goals_total = (TextView) findViewById(R.id.goals_total);
        goals_total.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getGoals_total()));

        TextView goals_conceded2 = (TextView) findViewById(R.id.goals_conceded2);
        goals_conceded2.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getGoals_conceded()));

        TextView assists = (TextView) findViewById(R.id.goals_assists);
        assists.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getGoals_assists()));

        TextView saves = (TextView) findViewById(R.id.goals_saves);
        saves.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getGoals_saves()));

        TextView passes_total = (TextView) findViewById(R.id.passes_total);
        passes_total.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPasses_total()));

        TextView passes_key = (TextView) findViewById(R.id.passes_key);
        passes_key.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPasses_key()));

        TextView passes_accuracy = (TextView) findViewById(R.id.passes_accuracy);
        passes_accuracy.setText(StringIslemleri.YuzdeEkle(modelPlayerGoalStatistik.getPasses_accuracy()));

        TextView tackles_total = (TextView) findViewById(R.id.tackles_total);
        tackles_total.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getTackles_total()));

        TextView tackles_blocks = (TextView) findViewById(R.id.tackles_blocks);
        tackles_blocks.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getTackles_blocks()));

        TextView tackles_interceptions = (TextView) findViewById(R.id.tackles_interceptions);
        tackles_interceptions.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getTackles_interceptions()));

        TextView fouls_drawn = (TextView) findViewById(R.id.fouls_drawn);
        fouls_drawn.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getFouls_drawn()));


        TextView fouls_committed = (TextView) findViewById(R.id.fouls_committed);
        fouls_committed.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getFouls_committed()));

        TextView duels_total = (TextView) findViewById(R.id.duels_total);
        duels_total.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getDuels_total()));


        TextView duels_won = (TextView) findViewById(R.id.duels_won);
        duels_won.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getDuels_won()));

        TextView dribbles_attempts = (TextView) findViewById(R.id.dribbles_attempts);
        dribbles_attempts.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getDribbles_attempts()));

        TextView dribbles_success = (TextView) findViewById(R.id.dribbles_success);
        dribbles_success.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getDribbles_success()));

        TextView dribbles_past = (TextView) findViewById(R.id.dribbles_past);
        dribbles_past.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getDribbles_past()));

        TextView penalty_won = (TextView) findViewById(R.id.penalty_won);
        penalty_won.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPenalty_won()));

        // Each view id here must exist in activity_popup_player_goals; findViewById returns null
        // otherwise and the setText call would throw.
        TextView penalty_commited = (TextView) findViewById(R.id.penalty_commited);
        penalty_commited.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPenalty_commited()));

        TextView penalty_scored = (TextView) findViewById(R.id.penalty_scored);
        penalty_scored.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPenalty_scored()));

        TextView penalty_missed = (TextView) findViewById(R.id.penalty_missed);
        penalty_missed.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPenalty_missed()));

        TextView penalty_saved = (TextView) findViewById(R.id.penalty_saved);
        penalty_saved.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getPenalty_saved()));

        TextView substitutes_in = (TextView) findViewById(R.id.substitutes_in);
        substitutes_in.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getSubstitutes_in()));

        TextView substitutes_out = (TextView) findViewById(R.id.substitutes_out);
        substitutes_out.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getSubstitutes_out()));

        TextView substitutes_bench = (TextView) findViewById(R.id.substitutes_bench);
        substitutes_bench.setText(StringIslemleri.NullToTire(modelPlayerGoalStatistik.getSubstitutes_bench()));


    }
}
