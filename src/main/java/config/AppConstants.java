package config;

/** Server command names. */
public class AppConstants {
    /** requestType of the recharge-result query. */
    public static final String rechargeResult = "rechargeResult";
}
