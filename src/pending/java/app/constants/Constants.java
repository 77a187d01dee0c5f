package app.constants;

import util.ResultKt;

public final class Constants {

    public static final String valueA;
    public static final String valueB;
    public static final String valueC;
    public static final String valueD;
    public static final String valueE;
    public static final String valueF;
    public static final String valueG;
    public static final String valueH;
    public static final String valueI;
    public static final String valueJ;
    public static final String valueK;
    public static final String valueL;
    public static final String valueM;

    public static final String valueN;
    public static final String valueO;
    public static final String valueP;
    public static final String valueQ;
    public static final String valueR;

    public static final Integer buildNumber = 14201;

    public static final boolean debugEnabled = true;

    static {
        valueA = ResultKt.k("");
        valueB = ResultKt.k("");
        valueC = ResultKt.k("");
        valueD = ResultKt.k("");
        valueE = ResultKt.k("");
        valueF = ResultKt.k("");
        valueG = ResultKt.k("");
        valueH = ResultKt.k("");
        valueI = ResultKt.k("");
        valueJ = ResultKt.k("");
        valueK = ResultKt.k("");
        valueL = ResultKt.k("");
        valueM = ResultKt.k("");

        ResultKt.k("");

        valueN = ResultKt.k("");
        valueO = ResultKt.k("");
        valueP = ResultKt.k("");
        valueQ = ResultKt.k("");
        valueR = ResultKt.k("");
    }
}
