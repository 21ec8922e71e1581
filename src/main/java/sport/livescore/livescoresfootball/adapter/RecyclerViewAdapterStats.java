/*
 * Binds a mixed list of fixture items and banner ad views into a RecyclerView, choosing one of two
 * row types per position from each element's runtime class. A fixture row is filled in
 * onBindViewHolder with team names, score, badges loaded through Picasso, and then a chain of
 * status tests that sets the colours, background and visible labels for live, not-started,
 * finished and called-off matches. Tapping a row opens MatchDetailActivity with four match strings
 * as extras. The notification button hands the match to BildirimMetodlari.BildirimKaydet.
 * BackroundWorker sends a match id and the stored user id to the server off the main thread and
 * reports the outcome in a toast. The inflater field is set when a fixture holder is created, and
 * binding later uses it to build goal and card event views.
 */
package sport.livescore.livescoresfootball.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.activitys.MatchDetailActivity;
import sport.livescore.livescoresfootball.modeller.ModelFixtureItem;

/**
 * Adapter over a list whose elements are either ModelFixtureItem or AdView. The element type alone
 * decides the row layout and the bind path, so both classes must be placed in the same list in the
 * order they should appear.
 */
public class RecyclerViewAdapterStats extends RecyclerView.Adapter<RecyclerViewAdapterStats.ViewHolder> {
    /**
     * The context is used for resources, for starting the detail activity, for the worker's
     * network call and for its toast. It must stay valid for as long as the adapter and any worker
     * it started are running.
     */
    Context nContext;
    /**
     * Overwritten with the league id of each fixture row as it is bound, so after scrolling it
     * holds the id of whichever fixture row was bound most recently.
     */
    String ligAdi="0";
    /**
     * Created once in the constructor from nContext. Every notification button click reuses this
     * instance.
     */
    BildirimMetodlari bilMet;
    /**
     * Assigned only in onCreateViewHolder's fixture branch. Binding a fixture row with goals or
     * cards depends on at least one fixture holder having been created before that point.
     */
    LayoutInflater inflater;
    /**
     * The constructor replaces this empty initial list with the caller's own list reference. Later
     * changes the caller makes to that list are therefore seen here, and they need a notify call
     * on the adapter to reach the screen.
     */
    ArrayList<Object> modelFixtureItemArray =new ArrayList<>();

    /**
     * Returned by getItemViewType for every element that is not an AdView, and inflated as
     * item_fixture.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    /**
     * Returned by getItemViewType for AdView elements. onCreateViewHolder reaches this case
     * through its default branch, not through a case label.
     */
    private static final int BANNER_AD_VIEW_TYPE = 1;
    /**
     * Stores the context and the shared list, then builds the BildirimMetodlari helper that the
     * notification buttons use.
     */
    public RecyclerViewAdapterStats(Context con, ArrayList<Object> modelFixtureItemArray){
        nContext=con;
        this.modelFixtureItemArray=modelFixtureItemArray;

        bilMet=new BildirimMetodlari(nContext);

    }
    /**
     * Inflates item_fixture for view type 0 and banner_ad_container for any other value. The
     * parent is passed to inflate with attachToRoot false, so the layout parameters come from the
     * RecyclerView and the view is not attached to it twice.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {

            case MENU_ITEM_VIEW_TYPE:
                // The row view is inflated from the parent's context, while the inflater field on
                // the next lines comes from nContext. Both are used later in binding.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixture, parent, false);
                ViewHolder mv = new ViewHolder(view);
                 // Reassigned each time a fixture holder is created. It is the inflater binding
                 // uses for the goal and card event layouts.
                 inflater=(LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return mv;

            // If the ViewType is Banner ads, then inflate the
            // banner ad view.
            default: {
                // Creates an empty container for the ad. The AdView itself is added later in
                // onBindViewHolder, because AdView objects live in the data list and not in the
                // layout.
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container,
                        parent, false);
                // AdViewHolder runs the ViewHolder constructor too, so every findViewById there is
                // made against the ad container. Any id the container lacks leaves that field
                // null, and the ad branch never reads those fields.
                return new AdViewHolder(adView);
            }
        }

    }

    /**
     * Fills a row from the element at the given position. The whole method body sits inside one
     * try block, so an exception thrown midway, for example from a null getter result or a failed
     * cast, is logged under "asd bind" and the rest of that row is left as it was at that moment.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try{
            // The view type is worked out again from the list, not from the holder. The element's
            // class must therefore match the layout that was created for that position.
            int viewType= getItemViewType(position);

            switch (viewType){
                case MENU_ITEM_VIEW_TYPE:
                    // The cast holds because getItemViewType returned 0 only after finding that
                    // this element is not an AdView.
                    ModelFixtureItem mfi=(ModelFixtureItem)modelFixtureItemArray.get(position);

                    holder.teamA.setText(mfi.getMatch_hometeam_name());
                    holder.teamb.setText(mfi.getMatch_awayteam_name());

                    // Each side is trimmed before the two are joined. A home score of "2 " and an
                    // away score of " 1" give "2 : 1".
                    String scoreNew=mfi.getMatch_hometeam_score().trim()+" : "+mfi.getMatch_awayteam_score().trim();

                    holder.score.setText(scoreNew);
                    // The match date goes into the lige view here and into txtTarihForLeft further
                    // down.
                    holder.lige.setText(mfi.getMatch_date());

                    String team_home_badge=mfi.getTeam_home_badge();
                    // An empty badge URL shows the no-badge image, so a recycled row does not keep
                    // the previous match's badge.
                    if(!team_home_badge.isEmpty())
                        Picasso.get().load(team_home_badge).into(holder.imgHome);
                    else
                        Picasso.get().load(R.drawable.ic_no_emblema).into(holder.imgHome);

                    // Follows the same empty-URL rule as the home badge above. A null badge string
                    // would throw here and end the bind through the catch.
                    String team_away_badge=mfi.getTeam_away_badge();
                    if(!team_away_badge.isEmpty())
                        Picasso.get().load(team_away_badge).into(holder.imgAway);
                    else
                        Picasso.get().load(R.drawable.ic_no_emblema).into(holder.imgAway);

                    // The league header is always hidden in this adapter, and ligAdi only records
                    // the id.
                    holder.conLig.setVisibility(View.GONE);
                    ligAdi=mfi.getLeague_id();

                    holder.txtTarihForLeft.setVisibility(View.VISIBLE);
                    holder.txtTarihForLeft.setText(mfi.getMatch_date());

                    // The text colours, visibilities, background and notification button are reset
                    // first. Each status branch below then changes only the parts that differ from
                    // these defaults, so a recycled row does not keep the look of a cancelled or
                    // live match.
                    holder.teamA.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                    holder.teamb.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));

                    holder.img_no_result.setVisibility(View.GONE);
                    holder.live.setVisibility(View.GONE);
                    holder.textCancel.setVisibility(View.GONE);
                    holder.textFin.setVisibility(View.GONE);
                    holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_bg));
                    holder.btn_bildirim.setVisibility(View.GONE);
                    // The live flag is tested before the status text. A match flagged "1" takes
                    // this branch whatever its status code is: it shows the minute with an
                    // apostrophe (for example "67'"), the live background, the play icon, and the
                    // notification button.
                    if(mfi.getMatch_live().equals("1")){
                        holder.live.setVisibility(View.VISIBLE);

                        holder.live.setText(mfi.getMatch_minut()+"'");
                        holder.score.setVisibility(View.VISIBLE);
                        holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_live_bg));
                        holder.imgPlayIconLeft.setVisibility(View.VISIBLE);
                        holder.txtTimeForLeft.setVisibility(View.GONE);
                        holder.imgKumsaatiLeft.setVisibility(View.GONE);
                        holder.btn_bildirim.setVisibility(View.VISIBLE);
                    }
                    else {
                        // Each status code is trimmed before it is compared. " NS " counts as not
                        // started, which hides the score, shows the no-result image and the
                        // kick-off time, and shows the notification button.
                        if (mfi.getMatch_status().trim().equals("NS")) {
                            holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                            holder.score.setVisibility(View.GONE);
                            holder.img_no_result.setVisibility(View.VISIBLE);

                            holder.imgKumsaatiLeft.setVisibility(View.GONE);
                            holder.imgPlayIconLeft.setVisibility(View.GONE);
                            holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                            holder.txtTimeForLeft.setText(mfi.getMatch_time());

                            holder.btn_bildirim.setVisibility(View.VISIBLE);
                        }
                        else if (mfi.getMatch_status().trim().equals("FT") || mfi.getMatch_status().trim().equals("AET") || mfi.getMatch_status().trim().equals("PEN")) {
                            holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                            holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                            holder.score.setVisibility(View.VISIBLE);
                            holder.txtTimeForLeft.setText(mfi.getMatch_time());

                            holder.textCancel.setVisibility(View.GONE);
                            holder.textFin.setVisibility(View.VISIBLE);
                            holder.imgKumsaatiLeft.setVisibility(View.GONE);
                            holder.imgPlayIconLeft.setVisibility(View.GONE);
                        }
                        else {
                            // Each called-off branch from here down uses the same steps. It puts
                            // the label into score, which is hidden anyway, and into textCancel,
                            // which is shown. It also sets the canceled background, the darker
                            // team text and the kick-off time, and hides the hourglass and play
                            // icons.
                            if (mfi.getMatch_status().trim().equals("PST")) {
                                holder.score.setText("Postponed");
                                holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                holder.score.setVisibility(View.GONE);
                                holder.img_no_result.setVisibility(View.VISIBLE);
                                holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                holder.textCancel.setText("Postponed");
                                holder.textCancel.setVisibility(View.VISIBLE);
                                holder.textFin.setVisibility(View.GONE);
                                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                holder.imgPlayIconLeft.setVisibility(View.GONE);
                            }
                            else {
                                // This test uses contains, while the other codes must match
                                // exactly, so any status text that includes AWD is treated as a
                                // technical loss.
                                if (mfi.getMatch_status().trim().contains("AWD")) {
                                    holder.score.setText("Technical Loss");
                                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                    holder.score.setVisibility(View.GONE);
                                    holder.img_no_result.setVisibility(View.VISIBLE);
                                    holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                    holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                    holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                    holder.textCancel.setText("Technical Loss");
                                    holder.textCancel.setVisibility(View.VISIBLE);

                                    holder.textFin.setVisibility(View.GONE);
                                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                    holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                                }
                                else {
                                    // Walkover uses the same layout as the postponed and
                                    // technical-loss cases above.
                                    if (mfi.getMatch_status().trim().equals("WO")) {
                                        holder.score.setText("Walkover");
                                        holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                        holder.score.setVisibility(View.GONE);
                                        holder.img_no_result.setVisibility(View.VISIBLE);
                                        holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                        holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                        holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                        holder.textCancel.setText("Walkover");
                                        holder.textCancel.setVisibility(View.VISIBLE);
                                        holder.textFin.setVisibility(View.GONE);
                                        holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                        holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                        holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                        holder.imgPlayIconLeft.setVisibility(View.GONE);
                                    }
                                    else {
                                        // Suspended matches get the called-off look, with the
                                        // label "Suspended".
                                        if (mfi.getMatch_status().trim().equals("SUSP")) {
                                            holder.score.setText("Suspended");
                                            holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                            holder.score.setVisibility(View.GONE);
                                            holder.img_no_result.setVisibility(View.VISIBLE);
                                            holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                            holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                            holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                            holder.textCancel.setText("Suspended");
                                            holder.textCancel.setVisibility(View.VISIBLE);
                                            holder.textFin.setVisibility(View.GONE);
                                            holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                            holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                            holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                            holder.imgPlayIconLeft.setVisibility(View.GONE);
                                        }
                                        else {
                                            // Interrupted matches get the called-off look, with
                                            // the label "Interrupted".
                                            if (mfi.getMatch_status().trim().equals("INT")) {
                                                holder.score.setText("Interrupted");
                                                holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                                holder.score.setVisibility(View.GONE);
                                                holder.img_no_result.setVisibility(View.VISIBLE);
                                                holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                holder.textCancel.setText("Interrupted");
                                                holder.textCancel.setVisibility(View.VISIBLE);
                                                holder.textFin.setVisibility(View.GONE);
                                                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                                holder.imgPlayIconLeft.setVisibility(View.GONE);
                                            }
                                            else {
                                                // Cancelled matches get the called-off look, with
                                                // the label "Cancelled".
                                                if (mfi.getMatch_status().trim().equals("CANC")) {
                                                    holder.score.setText("Cancelled");
                                                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                                    holder.score.setVisibility(View.GONE);
                                                    holder.img_no_result.setVisibility(View.VISIBLE);
                                                    holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                                    holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                    holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                    holder.textCancel.setText("Cancelled");
                                                    holder.textCancel.setVisibility(View.VISIBLE);
                                                    holder.textFin.setVisibility(View.GONE);
                                                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                                    holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                                                }
                                                else {
                                                    // Abandoned matches get the called-off look, with
                                                    // the label "Abandoned".
                                                    if (mfi.getMatch_status().trim().equals("ABD")) {
                                                        holder.score.setText("Abandoned");
                                                        holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                                        holder.score.setVisibility(View.GONE);
                                                        holder.img_no_result.setVisibility(View.VISIBLE);
                                                        holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                                        holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                        holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                        holder.textCancel.setText("Abandoned");
                                                        holder.textCancel.setVisibility(View.VISIBLE);
                                                        holder.textFin.setVisibility(View.GONE);
                                                        holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                                        holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                                        holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                                        holder.imgPlayIconLeft.setVisibility(View.GONE);
                                                    }
                                                    else {
                                                        // TBD is the last known code. Any other status is
                                                        // only logged, so the row keeps the reset defaults
                                                        // together with any visibility that the reset does
                                                        // not touch.
                                                        if (mfi.getMatch_status().trim().equals("TBD")) {
                                                            holder.score.setText("Time To Be Defined");
                                                            holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                                                            holder.score.setVisibility(View.GONE);
                                                            holder.img_no_result.setVisibility(View.VISIBLE);
                                                            holder.conLayout.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_item_canceled_bg));
                                                            holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                            holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                                                            holder.textCancel.setText("Time To Be Defined");
                                                            holder.textCancel.setVisibility(View.VISIBLE);
                                                            holder.textFin.setVisibility(View.GONE);
                                                            holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                                                            holder.txtTimeForLeft.setText(mfi.getMatch_time());
                                                            holder.imgKumsaatiLeft.setVisibility(View.GONE);
                                                            holder.imgPlayIconLeft.setVisibility(View.GONE);
                                                        } else
                                                            Log.d("asd belirsiz", mfi.getMatch_status());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // One event view is built per goal. A non-empty home scorer selects the home
                    // layout, and any other entry, including one where both scorer fields are
                    // empty, selects the away layout.
                    if(mfi.getGoalscorer().size() > 0){
                        for (int i = 0; i < mfi.getGoalscorer().size(); i++) {
                            String time=mfi.getGoalscorer().get(i).getTime();
                            String home_scorer=mfi.getGoalscorer().get(i).getHome_scorer();
                            String away_scorer=mfi.getGoalscorer().get(i).getAway_scorer();
                            String card=mfi.getGoalscorer().get(i).getInfo();
                            // Home text puts the name first and the time after it: scorer "A" at
                            // time "23" reads "A '23". The away branch reverses the order to "23'
                            // A".
                            if(!home_scorer.isEmpty()){
                                View child = inflater.inflate(R.layout.item_fixture_evet_home, null);
                                TextView txtEvent=child.findViewById(R.id.txtEvent);
                                txtEvent.setText(home_scorer+" "+"'"+time);
                                // A Penalty marker gets the green ball icon and an Own goal marker
                                // gets the red ball icon. Any other non-empty marker is logged and
                                // the layout's default image stays. The drawables are read through
                                // MainActivity.con, so that static field must be set before
                                // binding.
                                if(!card.isEmpty() ) {
                                    if (card.equals("Penalty")) {
                                        ImageView imgCard = child.findViewById(R.id.imgEvent);
                                        imgCard.setImageDrawable(MainActivity.con.getResources()
                                                .getDrawable(R.drawable.ic_ball_green));
                                    }
                                    else {
                                        if (card.equals("Own goal")) {
                                            ImageView imgCard = child.findViewById(R.id.imgEvent);
                                            imgCard.setImageDrawable(MainActivity.con.getResources()
                                                    .getDrawable(R.drawable.ic_ball_red));
                                        }
                                        else
                                            Log.d("kart bulunamadı", card);
                                    }

                                }

                            }
                            else{

                                // This is the away variant of the goal event, with the time before
                                // the name.
                                View child = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                                TextView txtEvent=child.findViewById(R.id.txtEvent);
                                txtEvent.setText(time+"' "+away_scorer);

                                // The same marker-to-icon rule as the home branch applies here.
                                if(!card.isEmpty() ) {
                                    if (card.equals("Penalty")) {
                                        ImageView imgCard = child.findViewById(R.id.imgEvent);
                                        imgCard.setImageDrawable(MainActivity.con.getResources()
                                                .getDrawable(R.drawable.ic_ball_green));
                                    }
                                    else {
                                        if (card.equals("Own goal")) {
                                            ImageView imgCard = child.findViewById(R.id.imgEvent);
                                            imgCard.setImageDrawable(MainActivity.con.getResources()
                                                    .getDrawable(R.drawable.ic_ball_red));
                                        }
                                        else
                                            Log.d("kart bulunamadı", card);
                                    }

                                }


                            }
                        }
                    }
                    // Card entries are read only when their card text contains "red". The event
                    // view is inflated without a parent, in the same way as the goal views.
                    if(mfi.getCards().size() > 0){
                        for (int i = 0; i < mfi.getCards().size(); i++) {
                            String time=mfi.getCards().get(i).getTime();
                            String home_fault=mfi.getCards().get(i).getHome_fault();
                            String away_fault=mfi.getCards().get(i).getAway_fault();
                            String card=mfi.getCards().get(i).getCard();

                            // Within this test the yellow check runs first, so a card text
                            // containing both words gets the yellow icon. The final else logs, and
                            // it cannot be reached while the outer test requires "red".
                            if(card.contains("red")) {

                                // A non-empty home name picks the home layout with the text "name
                                // 67'". Otherwise the away layout is used with the text "67'
                                // name".
                                if (!home_fault.isEmpty()) {
                                    View child = inflater.inflate(R.layout.item_fixture_evet_home, null);
                                    TextView txtEvent = child.findViewById(R.id.txtEvent);
                                    txtEvent.setText(home_fault + " " + time + "'");

                                    ImageView imgCard = child.findViewById(R.id.imgEvent);
                                    if (card.contains("yellow")) {
                                        imgCard.setImageDrawable(MainActivity.con.getResources()
                                                .getDrawable(R.drawable.ic_yellow_card));
                                    } else if (card.contains("red")) {
                                        imgCard.setImageDrawable(MainActivity.con.getResources()
                                                .getDrawable(R.drawable.ic_red_card));
                                    } else {
                                        Log.d("kart bulunamadı", card);
                                    }

                                } else {

                                    // This is the away variant of the card event, with the time
                                    // before the name.
                                    View child = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                                    TextView txtEvent = child.findViewById(R.id.txtEvent);
                                    txtEvent.setText(time + "' " + away_fault);

                                    ImageView imgCard = child.findViewById(R.id.imgEvent);
                                    if (card.contains("yellow")) {
                                        imgCard.setImageDrawable(MainActivity.con.getResources()
                                                .getDrawable(R.drawable.ic_yellow_card));
                                    } else if (card.contains("red")) {
                                        imgCard.setImageDrawable(MainActivity.con.getResources()
                                                .getDrawable(R.drawable.ic_red_card));
                                    } else {
                                        Log.d("kart bulunamadı", card);
                                    }


                                }
                            }
                        }
                    }

                    // These values are copied into final locals so the anonymous listener can
                    // capture them. A tap sends the values as they were at bind time for this
                    // position.
                    final String finalMatchId=mfi.getMatch_id();
                    final String finalDataJson=mfi.getDataJson();
                    final String finalMatch_status=mfi.getMatch_status();
                    final String finalMatch_season=mfi.getLeague_season();
                    // The listener is set again on every bind, replacing the one a recycled row
                    // had. A tap on the row therefore always opens the match currently shown in
                    // it.
                    holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClickFixtureItem(finalMatchId,finalDataJson,finalMatch_status,finalMatch_season);

                        }
                    });

                    // The click builds a date-time string from the captured item: the match date,
                    // a space, the time, then ":00". A time of "19:30" becomes "19:30:00" after
                    // the date. The button is visible only for live and not-started matches, and
                    // the reset at the top hides it for all others.
                    holder.btn_bildirim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String dateAndTime=mfi.getMatch_date()+" "+mfi.getMatch_time()+":00";

                            bilMet.BildirimKaydet(mfi.getMatch_id(),mfi.getMatch_hometeam_name(),mfi.getMatch_awayteam_name(),
                                    dateAndTime,mfi.getLeague_season());
                        }
                    });
                    break;

                case BANNER_AD_VIEW_TYPE:

                    Log.d("asd-reklam",String.valueOf(position));
                    // The element is the AdView object itself, kept in the data list. It is added
                    // into the container that onCreateViewHolder inflated for this position.
                    final AdView adViewReklam=(AdView)modelFixtureItemArray.get(position);

                    final ViewGroup adCardView = (ViewGroup) holder.itemView;

                    // The container is emptied first because a recycled ad holder may still hold
                    // the AdView it showed at another position.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }

                    // A View can have only one parent, and addView throws IllegalStateException if
                    // it already has one. The ad is therefore detached from any container it sits
                    // in before it is added here.
                    if (adViewReklam.getParent() != null) {
                        ((ViewGroup) adViewReklam.getParent()).removeView(adViewReklam);
                    }
                    adCardView.addView(adViewReklam);
                    break;
            }
        }
        catch (Exception ex){ Log.d("asd bind", ex.toString()); }
    }
    /**
     * Packs the match id, data JSON, status and season under fixed keys and starts
     * MatchDetailActivity with them. No new-task flag is added to the intent, so starting it
     * relies on nContext being an Activity context.
     */
    void ClickFixtureItem(String matchId,String dataJson,String matchStatus,String matchSeason){
        Bundle extra = new Bundle();
        extra.putString("MatchId", matchId);
        extra.putString("DataJson", dataJson);
        extra.putString("MatchStatus", matchStatus);
        extra.putString("MatchSeason", matchSeason);

        Intent intent = new Intent(nContext, MatchDetailActivity.class);
        intent.putExtras(extra);
        nContext.startActivity(intent);
    }
    /**
     * Sets a click listener on the given view. Each click starts a fresh BackroundWorker for
     * matchId, because an AsyncTask instance can be executed only once.
     */
    void BildirimKaydet(String matchId,View view){

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BackroundWorker().execute(matchId);
            }
        });
    }
    /**
     * Runs the server request on a background thread and shows the result toast on the main
     * thread. The String result is the response body, or null if the request failed.
     */
    public class BackroundWorker extends AsyncTask<String,String,String> {


        /**
         * params[0] must hold the match id, and an empty call would throw outside the try block.
         * The URL is the core_server_url resource followed by the AddMatchToUser path, with the
         * value StaringAl returns for "userID" and the match id added as query parameters.
         */
        @Override
        protected String doInBackground(String... params){
            GenelAdapter genAd =new GenelAdapter(nContext);
            String strUrl = nContext.getResources().getString(R.string.core_server_url) +
                    "/genel/AddMatchToUser?userid="+genAd.StaringAl("userID")+"&matchId="+params[0];


            String result = null;
            try {
                URL url = new URL(strUrl);

                URLConnection con = url.openConnection();
                // The connect and read timeouts are both 10000 ms. A slow server can therefore
                // hold this worker for about ten seconds while connecting and up to ten more
                // seconds on each blocking read.
                con.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                // The try-with-resources block closes the stream whether reading ends normally or
                // throws. Any exception from connecting or reading falls through to the catch,
                // which logs it under "hata".
                try (InputStream stream = con.getInputStream()) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder builder = new StringBuilder();



                    String line = "";
                    // Lines are joined with no separator, so a two-line body "a" and "b" comes
                    // back as "ab". Any non-null body, even an empty one, counts as success.
                    while ((line = bufferedReader.readLine()) != null) {
                        builder.append(line);
                    }
                    return builder.toString();
                }
            }
            catch (Exception ex){ Log.d("hata",ex.toString()); }

            // This is reached only after an exception, so null is what tells onPostExecute that
            // the request failed.
            return result;
        }
        /**
         * Runs on the main thread after doInBackground returns, so a toast can be shown here. A
         * null result shows the bildirim_kaydedililemdi string, and any other result shows the
         * fixed text "Added for Notification".
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A failure returns null and is told as not saved.
            Toast.makeText(nContext,s == null ? nContext.getString(R.string.bildirim_kaydedililemdi) : "Added for Notification",Toast.LENGTH_SHORT).show();


        }
    }
    /**
     * Ad elements count as rows too, so the count is the total of fixtures and ads in the shared
     * list.
     */
    @Override
    public int getItemCount() {
        return modelFixtureItemArray.size();
    }

    /**
     * The result must agree with what onCreateViewHolder and onBindViewHolder expect: 1 gives an
     * ad container, and 0 gives a fixture row whose element is cast to ModelFixtureItem.
     */
    @Override
    public int getItemViewType(int position) {
        // A row is an ad where the list holds an AdView (the fixtures list gets none).
        return modelFixtureItemArray.get(position) instanceof AdView ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }
    /**
     * This subclass lets the adapter keep a single holder type parameter while marking holders
     * that were built from the ad container.
     */
    public class AdViewHolder extends ViewHolder {

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the fixture row's views, each found once by id in the constructor. The subclass's ad
     * container also passes through this constructor, so the fields can be null there.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout parentLayout,conLayout,conLig,conScorer,conEkstraBosluk;
        TextView teamA,teamb,score,lige,txtTimeForLeft,
                live,textCancel,textFin,txtTarihForLeft;
        ImageView imgHome,imgAway,imgKumsaatiLeft,img_no_result,
                btn_bildirim,imgPlayIconLeft,imgLinkArrow,imgSoonIconForRight;
        FrameLayout conLeft,conRight;

        /**
         * Each findViewById searches itemView's tree for the given id. A view id missing from the
         * inflated layout leaves its field null, and touching that field during binding ends the
         * bind through the catch.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout=itemView.findViewById(R.id.parent_layout);
            teamA=itemView.findViewById(R.id.txtTeamA);
            teamb=itemView.findViewById(R.id.txtTeamB);
            score=itemView.findViewById(R.id.txtScore);
            lige=itemView.findViewById(R.id.lige);

            imgHome=itemView.findViewById(R.id.imgTeamHome);
            imgAway=itemView.findViewById(R.id.imgTeamAway);

            conScorer=itemView.findViewById(R.id.conScore);
            conLeft=itemView.findViewById(R.id.conLeft);
            live=itemView.findViewById(R.id.txtLiveMin);
            conRight=itemView.findViewById(R.id.conRight);

            imgPlayIconLeft=itemView.findViewById(R.id.imgPlayIconLeft);
            imgKumsaatiLeft=itemView.findViewById(R.id.imgKumsaatiLeft);
            txtTimeForLeft=itemView.findViewById(R.id.txtTimeForLeft);
            img_no_result=itemView.findViewById(R.id.img_no_result);
            textCancel=itemView.findViewById(R.id.textCancel);
            textFin=itemView.findViewById(R.id.textFin);

            conLayout=itemView.findViewById(R.id.conLayout);
            conLig=itemView.findViewById(R.id.conLig);
            conEkstraBosluk=itemView.findViewById(R.id.conEkstraBosluk);
            txtTarihForLeft=itemView.findViewById(R.id.txtTarihForLeft);
            // The notification button's field is named btn_bildirim but its view id is
            // imgBildirim.
            btn_bildirim=itemView.findViewById(R.id.imgBildirim);
        }
    }
}
