/*
 * Names the match event groups, with substitutions split by side.
 */
package sport.livescore.livescoresfootball.enums;

public enum EnumEventsTip {
    Goal,//  0
    Cards,// 1
    SubsHome,// 2
    SubsAway // 3
}
