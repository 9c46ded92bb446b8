package app.feedback.dialog;

import com.obvavo.core.Company;

public abstract class CompanySwitchMap {
    public static final int[] $SwitchMap$com$obvavo$core$Company = new int[Company.values().length];

    static {
        try {
            $SwitchMap$com$obvavo$core$Company[Company.LY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.MW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.LF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.XZH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.YFY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.JWL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.SY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.YY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.ATYY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.YFFY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.TCMM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obvavo$core$Company[Company.NYYY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
