package api;

/**
 * Asks for the agreement pages of a card bind (service "GetProtocolTemplateName"); the screen
 * copies the reply into response.protocolInfo.
 */
public class ProtocolTemplateApi {
    public static class Request {
    }

    public static class Response {
        public ProtocolInfo protocolInfo = new ProtocolInfo();
    }

    public Request request = new Request();
    public Response response = new Response();
}
