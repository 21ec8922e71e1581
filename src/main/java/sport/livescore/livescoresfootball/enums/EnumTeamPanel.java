/*
 * Lists team panel sections in order, Player first, Resualts last.
 */
package sport.livescore.livescoresfootball.enums;

public enum EnumTeamPanel {
    Player,//  0
    Fixture,// 1
    Table,// 2
    Stats,// 3
    Transfers,// 4
    Resualts// 5

}
