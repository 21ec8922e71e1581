/*
 * Names the notification event kinds, with bos first at ordinal zero.
 */
package sport.livescore.livescoresfootball.enums;

public enum EnumBildirimTip {
    bos,// 0
    Gol,// 1
    KirmiziKart,// 2
    SariKart,// 3
    Balangic,// 4
    Bitis,// 5
    IlkYari, // 6
    IkinciYari // 7
}
