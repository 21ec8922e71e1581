package sport.livescore.livescoresfootball.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import sport.livescore.livescoresfootball.R;

/**
 * One match. It is opened with the String extras MatchId, DataJson (the fixture's JSON object, or
 * "" when only the id is known), MatchStatus and MatchSeason.
 */
public class MatchDetailActivity extends AppCompatActivity {

    String matchId, dataJson, matchStatus, matchSeason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        Bundle extras = getIntent().getExtras();
        matchId = extras.getString("MatchId");
        dataJson = extras.getString("DataJson");
        matchStatus = extras.getString("MatchStatus");
        matchSeason = extras.getString("MatchSeason");
    }
}
