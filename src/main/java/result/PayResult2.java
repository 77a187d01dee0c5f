package result;

/** The pay SDK's result holder, made once by DeviceInfo.initCommonParams. */
public final class PayResult2 {
}
