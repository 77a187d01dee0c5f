package api;

/**
 * The platform's and the bank's agreement page and title.
 */
public class ProtocolInfo {
    public String platformProtocolPage;
    public String platformProtocolName;
    public String bankProtocolPage;
    public String bankProtocolName;
}
