/*
 * Gathers device, network and app facts once into the global AppGlobals.commonParams map, then
 * registers that map, the application and a new PayResult2 with ResponseStatus. Both steps run
 * only when their target is still null, so later calls reuse the first values and refresh nothing
 * but AppConfig.enabled. The dp/px helpers convert sizes using the system display density, not the
 * activity's.
 */
package ui;

import app.dispatch.AppGlobals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import api.ApiConfig;
import net.AppConfig;
import config.TelephonyHolder;
import pelladex.store.HashUtil;
import errors.SdkErrors;
import network.ResponseStatus;
import result.PayResult2;

import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

public final class DeviceInfo {
    /**
     * Index n holds 10 to the power n for n from 0 to 10; the last entry exceeds int range, hence
     * long.
     */
    public static final long[] POWERS_OF_TEN = { 1L, 10L, 100L, 1000L, 10000L, 100000L, 1000000L, 10000000L,
            100000000L, 1000000000L, 10000000000L };

    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative sizes: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so 28 px. Negative sizes truncate toward zero instead.
     */
    public static int dpToPx(final float dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5F);
    }

    public static void initCommonParams(final Activity activity) {
        activity.getApplication();
        final Context context = activity.getApplication();
        final boolean investEnabled = true;
        AppConfig.enabled = investEnabled;
        // The map is filled only on the first call, so network type, IP and operator reflect the
        // moment of that call.
        if (AppGlobals.commonParams == null) {
            AppGlobals.commonParams = new HashMap<>();
            AppGlobals.commonParams.put("plat", "0");
            AppGlobals.commonParams.put("channel", "0");
            AppGlobals.commonParams.put("contentTyp", "text/html");
            AppGlobals.commonParams.put("deviceMod", Build.MODEL);

            String serial;
            // Build.SERIAL is read by reflection; any exception, including a null value failing on
            // toString, falls through to the length-based ID.
            try {
                final Class<?> cls = Build.class;
                final Field field = cls.getField("SERIAL");
                serial = field.get(null).toString();

            } catch (final Exception e) {
                // Fallback pseudo-ID built from the lengths of the build properties
                final StringBuilder b = new StringBuilder("35");
                // Each digit is a property length mod 10, so a five-character board name adds 5;
                // thirteen digits follow the leading two characters, giving 15 characters.
                b.append(Build.BOARD.length() % 10);
                b.append(Build.BRAND.length() % 10);
                b.append(Build.CPU_ABI.length() % 10);
                b.append(Build.DEVICE.length() % 10);
                b.append(Build.DISPLAY.length() % 10);
                b.append(Build.HOST.length() % 10);
                b.append(Build.ID.length() % 10);
                b.append(Build.MANUFACTURER.length() % 10);
                b.append(Build.MODEL.length() % 10);
                b.append(Build.PRODUCT.length() % 10);
                b.append(Build.TAGS.length() % 10);
                b.append(Build.TYPE.length() % 10);
                b.append(Build.USER.length() % 10);
                serial = b.toString();
            }
            // Only the result of HashUtil.hash goes into the map, not the raw serial or fallback
            // string.
            AppGlobals.commonParams.put("deviceID", HashUtil.hash(serial));
            AppGlobals.commonParams.put("opSys", "0");
            AppGlobals.commonParams.put("opSysVer", Build.VERSION.RELEASE);

            final ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Codes stored: 0 when nothing connected is found, 1 for Wi-Fi, 2 for mobile whose
            // extra info matches either cmwap string, 3 for other mobile. The scan stops at the
            // first connected Wi-Fi or mobile entry in array order and skips connected networks of
            // other types.
            int networkType = 0;
            if (manager != null) {
                final NetworkInfo[] networkInfoArray = manager.getAllNetworkInfo();
                if (networkInfoArray != null) {
                    for (int i = 0; i < networkInfoArray.length; i++) {
                        if (networkInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (networkInfoArray[i].getType() == ConnectivityManager.TYPE_WIFI) {
                                networkType = 1;
                                break;

                            } else if (networkInfoArray[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                                final String extraInfo = networkInfoArray[i].getExtraInfo();
                                if ("cmwap".equalsIgnoreCase(extraInfo) || "cmwap:gsm".equalsIgnoreCase(extraInfo)) {
                                    networkType = 2;
                                } else {
                                    networkType = 3;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            AppGlobals.commonParams.put("networkTyp", String.valueOf(networkType));

            // Lazily creates the shared TelephonyManager under a class lock, rechecking inside so
            // concurrent callers create it once.
            if (TelephonyHolder.telephonyManager == null) {
                synchronized (TelephonyHolder.class) {
                    if (TelephonyHolder.telephonyManager == null) {
                        TelephonyHolder.telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                    }
                }
            }

            final String operatorCode = TelephonyHolder.telephonyManager.getNetworkOperator();
            String networkServiceMer = "";
            // Operator codes map to carrier display names, with three codes sharing one name;
            // unlisted codes store an empty name.
            switch (operatorCode) {
                case "46000":
                case "46002":
                    networkServiceMer = "中国移动";
                    break;

                case "46001":
                    networkServiceMer = "中国联通";
                    break;

                case "46003":
                    networkServiceMer = "中国电信";
                    break;

                case "46007":
                    networkServiceMer = "中国移动";
                    break;

                default: {
                    break;
                }
            }
            AppGlobals.commonParams.put("netServiceMer", networkServiceMer);

            final ConnectivityManager manager2 = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Unlike the network type above, which scanned every network, the IP comes from the
            // active network only.
            final NetworkInfo info = manager2.getActiveNetworkInfo();
            String ip = null;
            if (info != null && info.isConnected()) {
                final int infoType = info.getType();
                if (infoType == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        // Takes the first non-loopback IPv4 address on any interface; the labelled
                        // break leaves both loops at once, and no check ties the interface to the
                        // mobile link.
                        search: for (final Enumeration<NetworkInterface> enNetI =
                                NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements();) {
                            final NetworkInterface netI = enNetI.nextElement();
                            for (final Enumeration<InetAddress> enumIpAddr =
                                    netI.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                                final InetAddress inetAddress = enumIpAddr.nextElement();

                                if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                                    ip = inetAddress.getHostAddress();
                                    break search;
                                }
                            }
                        }
                    } catch (final SocketException e) {
                        // On a socket error the IP stays null and the loopback fallback below
                        // applies.
                        e.printStackTrace();
                    }

                } else if (infoType == ConnectivityManager.TYPE_WIFI) {
                    final WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                    final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    final int ipAddress = connectionInfo.getIpAddress();
                    ip = (ipAddress & 255) + "." + ((ipAddress >> 8) & 255) + "." + ((ipAddress >> 16) & 255) + "." + (
                            ipAddress >> 24 & 255);
                }

            } else {
                //当前无网络，请在设置中打开网络
                Toast.makeText(context, "当前无网络，请在设置中打开网络", Toast.LENGTH_SHORT).show();
            }
            // A null or empty IP, from no network, a socket error or no IPv4 match, is stored as
            // the loopback address.
            if (TextUtils.isEmpty(ip)) {
                AppGlobals.commonParams.put("ipAddress", "127.0.0.1");
            } else {
                AppGlobals.commonParams.put("ipAddress", ip);
            }
            final Configuration config = context.getResources().getConfiguration();
            final Locale locale = config.locale;
            // Only the language code is kept, such as en, without region.
            AppGlobals.commonParams.put("deviceLanguage", locale.getLanguage());

            int versionCode = 0;

            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (final PackageManager.NameNotFoundException e) {
                // Throwing here leaves the map already assigned and partly filled, without
                // clientVer and later keys, and it is not rebuilt on a later call because it is no
                // longer null.
                throw new RuntimeException(SdkErrors.class.getName().concat("the application not found"));
            }
            AppGlobals.commonParams.put("clientVer", String.valueOf(versionCode));
            AppGlobals.commonParams.put("characterSet", "02");
            AppGlobals.commonParams.put("sdkVersion", ApiConfig.sdkVersion);

            AppGlobals.commonParams.put("token", "");
        }

        final Application application = activity.getApplication();
        final HashMap<String, String> params = AppGlobals.commonParams;
        if (ResponseStatus.application == null) {
            ResponseStatus.application = application;
            ResponseStatus.payResult = new PayResult2();
            // A null or empty map is replaced by a new empty one; otherwise ResponseStatus holds
            // the same map instance, so later writes to commonParams show through it.
            ResponseStatus.params = params == null || params.size() == 0
                    ? new HashMap<>()
                    : params;
        }
    }

    /**
     * No rounding: 28 px at density 2.0 gives 14.0 dp.
     */
    public static float pxToDp(final int px) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return px / metrics.density;
    }
}
