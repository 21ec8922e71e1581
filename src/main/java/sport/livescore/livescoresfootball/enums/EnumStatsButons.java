/*
 * Names the statistics screen tabs, with Table first and Teams last.
 */
package sport.livescore.livescoresfootball.enums;

public enum EnumStatsButons {
    Table,//  0
    Results,// 1
    Fixture,// 2
    Goals,// 3
    Teams// 4
}
