/*
 * Binds a mixed list of match fixtures and banner ads to a RecyclerView. getItemViewType tells the
 * two kinds apart by whether the list entry is an AdView. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either fills a match row or moves the stored AdView into the ad
 * row's container. A match row shows teams, badges, score, a league header and styling chosen by
 * the match status, and it wires three actions: tapping the row opens MatchDetailActivity, the
 * menu adds or removes the league as a favorite, and the bell passes the match to
 * BildirimMetodlari. BackroundWorker sends a match id to the core server's AddMatchToUser endpoint
 * and reports the outcome in a toast.
 */
package sport.livescore.livescoresfootball.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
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
import sport.livescore.livescoresfootball.fragments.FixtureFragment;
import sport.livescore.livescoresfootball.modeller.ModelFixtureItem;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Assigned from the context's system service in onCreateViewHolder and used in
     * onBindViewHolder to inflate goal and card event views. A match row therefore has to be
     * created before one is bound, which is the order RecyclerView follows.
     */
    LayoutInflater inflater;
    Context nContext;
    /**
     * The list the caller passes in, held by reference. Its entries are either ModelFixtureItem or
     * AdView, and the view-type check and the casts in onBindViewHolder depend on that.
     */
    ArrayList<Object> modelFixtureItemArray;
    ArrayList<ModelFixtureItem> modelFixtureItemArray2 = new ArrayList<>();
    /**
     * Scratch value shared across binds. onBindViewHolder resets it to "0" before each backward
     * search, so no value carries over from one row to the next.
     */
    String ligAdi = "0";
    /**
     * Built on the same context in the constructor and used by the row menu to add or remove a
     * favorite league.
     */
    GenelAdapter ga;
    /**
     * After a favorite change, the row menu calls this fragment's LiglerButtonAyarla so its league
     * buttons show the new state.
     */
    FixtureFragment fixtureFragment;
    boolean ustEkstraBosluk = false;

    /**
     * Keeps the context, the shared list and the fragment, and builds the two helpers from the
     * same context. bilMet is declared below but is still assigned here, before any bind can use
     * it.
     */
    public RecyclerViewAdapter(Context nContext, ArrayList<Object> modelFixtureItemArray,
                               FixtureFragment fixtureFragment) {
        this.nContext = nContext;
        this.modelFixtureItemArray = modelFixtureItemArray;
        ga = new GenelAdapter(this.nContext);
        this.fixtureFragment = fixtureFragment;
        bilMet = new BildirimMetodlari(nContext);
    }

    /**
     * Used only by the bell button, which saves a notification for the bound match.
     */
    BildirimMetodlari bilMet;

    /**
     * Both layouts are inflated with attachToRoot false because RecyclerView attaches the row
     * itself. Ad rows get an AdViewHolder, a subclass of ViewHolder, so the adapter's single
     * holder type covers both kinds.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MENU_ITEM_VIEW_TYPE) {
            // Inflat the layout
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fixture, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // Keeps a system inflater for the event views built later in onBindViewHolder.
            inflater = (LayoutInflater) nContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            return viewHolder;
        } else {
            // Inflate an ad larout
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_ad_container, parent, false);
            return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == MENU_ITEM_VIEW_TYPE) {
            // Only the first row shows the extra top spacer. The explicit GONE matters because
            // holders are recycled, and a holder that once sat at the top would otherwise keep the
            // spacer.
            if (position == 0)
                holder.conEkstraBosluk.setVisibility(View.VISIBLE);
            else
                holder.conEkstraBosluk.setVisibility(View.GONE);
            ustEkstraBosluk = true;

            // Clips the row's content to the outline of its background shape, so badges and
            // colours stay inside the rounded item background.
            holder.itemView.setClipToOutline(true);
            ModelFixtureItem mfi = (ModelFixtureItem) modelFixtureItemArray.get(position);
            holder.teamA.setText(mfi.getMatch_hometeam_name());
            holder.teamb.setText(mfi.getMatch_awayteam_name());
            // Both sides are trimmed before joining, so scores " 2" and "1 " give "2:1". The
            // status branches below may then hide the score view or replace its text.
            String scor = mfi.getMatch_hometeam_score().trim() + ":" + mfi.getMatch_awayteam_score().trim();
            holder.score.setText(scor);

            String imgUrl = mfi.getTeam_home_badge();
            // An empty badge URL falls back to the local placeholder emblem. The getter is
            // expected to return a non-null string, since isEmpty is called on it directly.
            if (!imgUrl.isEmpty())
                Picasso.get().load(imgUrl).into(holder.imgHome);
            else
                Picasso.get().load(R.drawable.ic_no_emblema).into(holder.imgHome);
            String imgUrl2 = mfi.getTeam_away_badge();
            if (!imgUrl2.isEmpty())
                Picasso.get().load(imgUrl2).into(holder.imgAway);
            else
                Picasso.get().load(R.drawable.ic_no_emblema).into(holder.imgAway);


            // The header is made visible first and hidden below only when the previous match has
            // the same league.
            holder.conLig.setVisibility(View.VISIBLE);
            // ligAdi is set to the league of the nearest match above this row in the list. The
            // league header is hidden when the league matches, so consecutive matches of one
            // league share a single header whatever order rows are bound in. It is "0" for the
            // first match, which shows its header.
            ligAdi = "0";
            // Walks backwards and skips AdView entries until it reaches a match. For example, with
            // [match L1, ad, match L1], binding index 2 skips the ad at index 1 and finds L1 at
            // index 0, so that row hides its header.
            for (int i = position - 1; i >= 0 && ligAdi.equals("0"); i--)
                if (modelFixtureItemArray.get(i) instanceof ModelFixtureItem)
                    ligAdi = ((ModelFixtureItem) modelFixtureItemArray.get(i)).getLeague_id();
            // League ids are compared as strings. When the header stays visible it shows this
            // match's league and country names.
            if (mfi.getLeague_id().equals(ligAdi)) {
                holder.conLig.setVisibility(View.GONE);
            } else {
                holder.conLig.setVisibility(View.VISIBLE);
                holder.lige.setText(mfi.getLeague_name());
                holder.txtUlkeAdi.setText(mfi.getCountry_name());
            }

            // The team colours, score colour, labels, background and bell set up here are the ones
            // the status branches change. Resetting them first stops a recycled holder from
            // keeping the previous match's look. Score visibility and the left-slot icons and time
            // are set inside each branch instead.
            holder.teamA.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
            holder.teamb.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
            holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
            holder.img_no_result.setVisibility(View.GONE);
            holder.live.setVisibility(View.GONE);
            holder.textCancel.setVisibility(View.GONE);
            holder.textFin.setVisibility(View.GONE);
            holder.conLayout.setBackground(nContext.getResources().
                    getDrawable(R.drawable.fixture_item_bg));
            holder.btn_bildirim.setVisibility(View.GONE);
            // A match counts as live when its live flag is "1" or its trimmed status is "LIVE".
            // The left slot then shows the play icon, and the minute label is built from
            // NullToTire plus an apostrophe, so a minute of 67 reads "67'".
            if (mfi.getMatch_live().equals("1") ||
                    mfi.getMatch_status().trim().equals("LIVE")) {
                holder.live.setVisibility(View.VISIBLE);
                holder.live.setText(StringIslemleri.NullToTire(mfi.getMatch_minut()) + "'");
                holder.score.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_live_bg));
                holder.imgPlayIconLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setVisibility(View.GONE);
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                // This check sits inside the live branch, so "HT" replaces the minute only when
                // the match also passed the live test above.
                if (mfi.getMatch_status().trim().equals("HT"))
                    holder.live.setText("HT");
                holder.btn_bildirim.setVisibility(View.VISIBLE);

            } else if (mfi.getMatch_status().trim().equals("NS")) {
                holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.btn_bildirim.setVisibility(View.VISIBLE);
            } else if (mfi.getMatch_status().trim().equals("FT") ||
                    mfi.getMatch_status().trim().equals("AET") ||
                    mfi.getMatch_status().trim().equals("PEN")) {

                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                holder.score.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.textCancel.setVisibility(View.GONE);
                holder.textFin.setVisibility(View.VISIBLE);
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);

            } else if (mfi.getMatch_status().trim().equals("PST")) {
                holder.score.setText("POSTPONED");

                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("POSTPONED");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else if (mfi.getMatch_status().trim().contains("AWD")) {
                holder.score.setText("TECHNICAL LOSS");
                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("TECHNICAL LOSS");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else if (mfi.getMatch_status().trim().equals("WO")) {
                holder.score.setText("WALKOVER");
                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("WALKOVER");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else if (mfi.getMatch_status().trim().equals("SUSP")) {
                holder.score.setText("SUSPENDED");
                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("SUSPENDED");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else if (mfi.getMatch_status().trim().equals("INT")) {
                holder.score.setText("INTERRUPTED");
                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("INTERRUPTED");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else if (mfi.getMatch_status().trim().equals("CANC")) {
                holder.score.setText("CANCELLED");
                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("CANCELLED");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else if (mfi.getMatch_status().trim().equals("ABD")) {
                holder.score.setText("ABANDONED");
                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("ABANDONED");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else if (mfi.getMatch_status().trim().equals("TBD")) {
                holder.score.setText("TIME TO BE DEFINED");
                holder.score.setTextColor(nContext.getResources().
                        getColor(R.color.fixture_item_lig_text));
                holder.score.setVisibility(View.GONE);
                holder.img_no_result.setVisibility(View.VISIBLE);
                holder.conLayout.setBackground(nContext.getResources().
                        getDrawable(R.drawable.fixture_item_canceled_bg));
                holder.teamA.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.teamb.setTextColor(nContext.getResources().getColor(R.color.text_koyu_bir));
                holder.textCancel.setText("TIME TO BE DEFINED ");
                holder.textCancel.setVisibility(View.VISIBLE);
                holder.textFin.setVisibility(View.GONE);
                holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                holder.txtTimeForLeft.setText(mfi.getMatch_time());
                holder.imgKumsaatiLeft.setVisibility(View.GONE);
                holder.imgPlayIconLeft.setVisibility(View.GONE);
            } else {
                // An unrecognised status changes nothing beyond the reset above; the value is only
                // logged.
                Log.d("asd belirsiz", mfi.getMatch_status());

            }

            // For each goal, a non-empty home scorer selects the home event layout; otherwise the
            // away layout is used. A home goal at 23 minutes reads "Name '23" and an away goal
            // reads "23' Name". The info "Penalty" sets a green ball icon, "Own goal" a red one,
            // and any other non-empty info is logged.
            if (mfi.getGoalscorer().size() > 0) {
                for (int i = 0; i < mfi.getGoalscorer().size(); i++) {
                    String gol_time = mfi.getGoalscorer().get(i).getTime();
                    String gol_home = mfi.getGoalscorer().get(i).getHome_scorer();
                    String gol_away = mfi.getGoalscorer().get(i).getAway_scorer();
                    String gol_ozelligi = mfi.getGoalscorer().get(i).getInfo();

                    if (!gol_home.isEmpty()) {
                        View view = inflater.inflate(R.layout.item_fixture_evet_home, null);
                        TextView txtEvent = view.findViewById(R.id.txtEvent);
                        txtEvent.setText(gol_home + " " + "'"+gol_time);
                        if (!gol_ozelligi.isEmpty()) {
                            if (gol_ozelligi.equals("Penalty")) {
                                ImageView imgEvent = view.findViewById(R.id.imgEvent);
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_ball_green));

                            } else if (gol_ozelligi.equals("Own goal")) {
                                ImageView imgEvent = view.findViewById(R.id.imgEvent);
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_ball_red));
                            } else
                                Log.d("kart bulunamadı", gol_ozelligi);
                        }
                    } else {
                        View view = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                        TextView txtEvent = view.findViewById(R.id.txtEvent);
                        txtEvent.setText(gol_time + "'" + " " + gol_away);

                        if (!gol_ozelligi.isEmpty()) {
                            if (gol_ozelligi.equals("Penalty")) {
                                ImageView imgEvent = view.findViewById(R.id.imgEvent);
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_ball_green));

                            } else if (gol_ozelligi.equals("Own goal")) {
                                ImageView imgEvent = view.findViewById(R.id.imgEvent);
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_ball_red));
                            } else
                                Log.d("kart bulunamadı", gol_ozelligi);
                        }
                    }
                }
            }

            // Only card entries whose type contains "red" are handled at all. Inside, "yellow" is
            // tested first, so a type string that contains both words gets the yellow card icon.
            // As with goals, an empty home name selects the away layout and text format.
            if (mfi.getCards().size() > 0) {
                for (int i = 0; i < mfi.getCards().size(); i++) {
                    String card_time = mfi.getCards().get(i).getTime();
                    String card_home = mfi.getCards().get(i).getHome_fault();
                    String card_away = mfi.getCards().get(i).getAway_fault();
                    String card_red = mfi.getCards().get(i).getCard();

                    if (card_red.contains("red")) {
                        if (!card_home.isEmpty()) {
                            View view = inflater.inflate(R.layout.item_fixture_evet_home, null);
                            TextView txtEvent = view.findViewById(R.id.txtEvent);
                            txtEvent.setText(card_home + " " + card_time + "'");
                            ImageView imgEvent = view.findViewById(R.id.imgEvent);

                            if (card_red.contains("yellow")) {
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_yellow_card));

                            } else if (card_red.contains("red")) {
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_red_card));
                            } else
                                Log.d("kart bulunamadı", card_red);

                        } else {
                            View view = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                            TextView txtEvent = view.findViewById(R.id.txtEvent);
                            txtEvent.setText(card_time + "'" + " " + card_away);
                            ImageView imgEvent = view.findViewById(R.id.imgEvent);

                            if (card_red.contains("yellow")) {
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_yellow_card));

                            } else if (card_red.contains("red")) {
                                imgEvent.setImageDrawable(MainActivity.con.getResources().
                                        getDrawable(R.drawable.ic_red_card));
                            } else
                                Log.d("kart bulunamadı", card_red);
                        }
                    }
                }
            }
            // These are read at bind time and captured as finals, so a later tap opens the detail
            // screen with the data this row was bound with.
            final String mac_id = mfi.getMatch_id();
            final String dataJson = mfi.getDataJson();
            final String mac_status = mfi.getMatch_status();
            final String mac_Season = mfi.getLeague_season();
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickFixtureItem(mac_id, dataJson, mac_status, mac_Season);
                }
            });

            // The popup is themed with FloatingPopupStyle through a ContextThemeWrapper.
            // add_favorite stores the league id and name, and add_block removes the league by id
            // alone. Both then refresh the fragment's league buttons and return true to mark the
            // click as handled; any other item returns false.
            holder.btn_menu_ligs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(nContext, R.style.FloatingPopupStyle);
                    PopupMenu popupMenu = new PopupMenu(wrapper, view);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()) {
                                case R.id.add_favorite:
                                    ga.FovoriEkle(mfi.getLeague_id(), mfi.getLeague_name());
                                    fixtureFragment.LiglerButtonAyarla();
                                    return true;
                                case R.id.add_block:
                                    ga.FovoriCikart(mfi.getLeague_id());
                                    fixtureFragment.LiglerButtonAyarla();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    popupMenu.inflate(R.menu.fixture_menu_ligs);
                    popupMenu.show();
                }
            });

            // The reminder time joins the date, a space and the match time with ":00" seconds
            // appended, so a time of "20:45" becomes "20:45:00" after the date. It is saved with
            // the match id, both team names and the season.
            holder.btn_bildirim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tarih = mfi.getMatch_date() + " " + mfi.getMatch_time() + ":00";
                    bilMet.BildirimKaydet(mfi.getMatch_id(),
                            mfi.getMatch_hometeam_name(), mfi.getMatch_awayteam_name(), tarih,
                            mfi.getLeague_season());
                }
            });
        } else if (viewType == BANNER_AD_VIEW_TYPE) {

            // Old children are removed so a recycled container holds only this ad. The AdView is
            // detached from any earlier parent because a View can have only one parent, and
            // addView would reject it otherwise. At position 0, a FrameLayout as tall as
            // R.dimen.bannerHight is added before the ad as top spacing.
            try {
                // getItemViewType chose this type because the list holds an AdView here.
                AdView bannerAd = (AdView) modelFixtureItemArray.get(position);
                ViewGroup adCardView = (ViewGroup) holder.itemView;
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (bannerAd.getParent() != null) {
                    ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                }
                if (position == 0) {
                    FrameLayout con = new FrameLayout(nContext);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            (int) nContext.getResources().getDimension(R.dimen.bannerHight));
                    con.setLayoutParams(lp);
                    adCardView.addView(con);
                }
                adCardView.addView(bannerAd);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Puts the four strings into a Bundle under the keys MatchId, DataJson, MatchStatus and
     * MatchSeason, then starts MatchDetailActivity from the adapter's context with those extras.
     */
    void ClickFixtureItem(String _macID, String _dataJson, String _match_status, String _match_season) {
        Bundle bundle = new Bundle();
        bundle.putString("MatchId", _macID);
        bundle.putString("DataJson", _dataJson);
        bundle.putString("MatchStatus", _match_status);
        bundle.putString("MatchSeason", _match_season);
        Intent intent = new Intent(nContext, MatchDetailActivity.class);
        intent.putExtras(bundle);
        nContext.startActivity(intent);
    }

    /**
     * Installs a click listener on the given view. Each click builds a new BackroundWorker for the
     * match id, because an AsyncTask instance can be executed only once.
     */
    void BildirimKaydet(final String MacId, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BackroundWorker().execute(MacId);
            }
        });
    }

    /**
     * This runs the AddMatchToUser request off the main thread. The result is the response body
     * read line by line with the newlines dropped, or null if anything fails.
     */
    public class BackroundWorker extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // The endpoint is the core_server_url string resource plus "/genel/AddMatchToUser". It
            // takes the stored "userID" value and the first task argument as its query parameters.
            String server_link = "";
            GenelAdapter ga = new GenelAdapter(nContext);
            String s = nContext.getResources().getString(R.string.core_server_url);
            String uye_id = ga.StaringAl("userID");
            String match_id = strings[0];

            server_link = s + "/genel/AddMatchToUser?userid=" + uye_id + "&matchId=" + match_id;

            String ret = null;

            try {
                URL url = new URL(server_link);
                final URLConnection connection = url.openConnection();
                // Sends a fixed browser-style User-Agent header with the request.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                // The same 10-second limit, converted to milliseconds, applies separately to
                // connecting and to each read.
                final int timeoutInSeconds = 10;
                connection.setConnectTimeout(timeoutInSeconds * 1000);
                connection.setReadTimeout(timeoutInSeconds * 1000);
                connection.connect();
                // try-with-resources closes the response stream even when reading fails partway
                // through.
                try (InputStream in = connection.getInputStream()) {
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder ret2 = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        ret2.append(line);
                    }
                    ret = ret2.toString();
                }
            } catch (Exception e) {
                // Any failure, from building the URL to reading the body, is logged under "hata"
                // and leaves ret null. onPostExecute turns that null into the not-saved message.
                Log.d("hata", e.toString());
            }
            return ret;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread, so it can show the toast directly. Any non-null body, even
            // an empty one, counts as success.
            super.onPostExecute(s);
            // A failure leaves null and is told as not saved.
            Toast.makeText(nContext, s == null ? nContext.getString(R.string.bildirim_kaydedililemdi) : "Added for Notification", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts ad entries as well as matches, since both occupy rows.
     */
    @Override
    public int getItemCount() {
        return modelFixtureItemArray.size();
    }

    /**
     * The two row kinds. onCreateViewHolder and onBindViewHolder compare getItemViewType's result
     * against these values.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    @Override
    public int getItemViewType(int position) {
        // A row is an ad where the list holds an AdView; the fragment puts them at 0 and every
        // MainActivity.ITEMS_PER_AD-th index, but only when it inserts ads at all.
        return ((modelFixtureItemArray.get(position) instanceof AdView) ?
                BANNER_AD_VIEW_TYPE :
                MENU_ITEM_VIEW_TYPE);
    }

    /**
     * Looks up all of a match row's child views once, when the holder is created, so binding does
     * not search the view tree again. When it is built for a banner layout, any id that layout
     * lacks leaves its field null, and the ad branch of onBindViewHolder touches only itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout;
        TextView teamA, teamb;
        TextView score, lige;
        ImageView imgHome, imgAway;
        LinearLayout conScorer;
        FrameLayout conLeft;
        TextView live;
        FrameLayout conRight;
        ImageView imgPlayIconLeft;
        ImageView imgKumsaatiLeft;
        TextView txtTimeForLeft;
        LinearLayout conLayout;
        LinearLayout conLig;
        LinearLayout conEkstraBosluk;
        ImageView img_no_result;
        TextView textCancel, textFin;
        LinearLayout conEkstraReklamBosluk;
        ImageView btn_menu_ligs;
        TextView txtUlkeAdi;
        ImageView btn_bildirim;

        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            teamA = itemView.findViewById(R.id.txtTeamA);
            teamb = itemView.findViewById(R.id.txtTeamB);
            score = itemView.findViewById(R.id.txtScore);
            lige = itemView.findViewById(R.id.lige);
            imgHome = itemView.findViewById(R.id.imgTeamHome);
            imgAway = itemView.findViewById(R.id.imgTeamAway);
            conScorer = itemView.findViewById(R.id.conScore);
            conLeft = itemView.findViewById(R.id.conLeft);
            live = itemView.findViewById(R.id.txtLiveMin);
            conRight = itemView.findViewById(R.id.conRight);
            imgPlayIconLeft = itemView.findViewById(R.id.imgPlayIconLeft);
            imgKumsaatiLeft = itemView.findViewById(R.id.imgKumsaatiLeft);
            txtTimeForLeft = itemView.findViewById(R.id.txtTimeForLeft);
            conLayout = itemView.findViewById(R.id.conLayout);
            conLig = itemView.findViewById(R.id.conLig);
            conEkstraBosluk = itemView.findViewById(R.id.conEkstraBosluk);
            img_no_result = itemView.findViewById(R.id.img_no_result);
            textCancel = itemView.findViewById(R.id.textCancel);
            textFin = itemView.findViewById(R.id.textFin);
            conEkstraReklamBosluk = itemView.findViewById(R.id.conEkstraReklamBosluk);
            btn_menu_ligs = itemView.findViewById(R.id.btn_menu_ligs);
            txtUlkeAdi = itemView.findViewById(R.id.txtUlkeAdi);
            btn_bildirim = itemView.findViewById(R.id.imgBildirim);

        }
    }

    /**
     * Gives ad rows their own holder class while still fitting the adapter's ViewHolder type
     * parameter. It adds no fields and relies on the parent constructor's lookups.
     */
    public class AdViewHolder extends RecyclerViewAdapter.ViewHolder {
        AdViewHolder(View v) {
            super(v);
        }
    }
}
