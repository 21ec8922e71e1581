/*
 * Names the match detail tabs, from Events through Odds.
 */
package sport.livescore.livescoresfootball.enums;

public enum EnumMatchDetailButons {
    Events,//  0
    Stats,// 1
    Lineup,// 2
    H2H,// 3
    Standing,// 4
    Goals,// 5
    Odds// 6
}
