// Stand-in for the app's API server at https://app.example, which can't be had here. It keeps
// events and answers in memory and computes each answer from the request it is sent. It listens
// with TLS on 127.0.0.1:443; the test JVM reaches it through stubs/hosts and the key stubs/api.p12,
// which the pom hands on as the JVM's hosts file and trust store.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {

    private static HttpsServer server;
    private static final Map<Integer, JSONObject> events = new HashMap<>();
    private static final Map<String, String> answers = new HashMap<>();
    private static int lastEventId;

    /**
     * Starts the one server of this JVM, if it isn't running yet. Robolectric puts Conscrypt first
     * among the providers while a test runs, and the JDK's TLS code fails to initialise with it, so
     * Conscrypt is left out until that code has run once.
     */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Provider conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            listen();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    private static void listen() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/", ApiServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject reply;
        try {
            reply = reply(path.substring(path.lastIndexOf('/') + 1), new JSONObject(body));
        } catch (JSONException e) {
            reply = error("REQUISICAO_INVALIDA", e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static synchronized JSONObject reply(String endpoint, JSONObject request)
            throws JSONException {
        if (request.optString("token").isEmpty()) {
            return error("TOKEN_INVALIDO", "Token ausente");
        }
        if (endpoint.contains("Status")) {
            String entry = endpoint.endsWith("Evento")
                    ? "evento " + request.getString("idEvento")
                    : "mensagem " + request.getString("idMensagem");
            if (endpoint.startsWith("Atualizar")) {
                String answer = request.getString("resposta");
                answers.put(entry, answer);
                return success().put("status", answer.isEmpty() ? "PENDENTE" : "RESPONDIDO");
            }
            return success().put("resposta", answers.getOrDefault(entry, ""));
        }
        if (endpoint.equals("AdicionarEvento")) {
            JSONObject event = new JSONObject()
                    .put("idEvento", ++lastEventId)
                    .put("titulo", request.getString("titulo"));
            events.put(lastEventId, event);
            return success().put("eventos", new JSONArray().put(event));
        }
        JSONObject event = events.get(request.optInt("idEvento"));
        if (event == null) {
            return error("EVENTO_NAO_ENCONTRADO", "Evento inexistente");
        }
        switch (endpoint) {
            case "EditarEvento":
                event.put("titulo", request.getString("titulo"));
                return success().put("eventos", new JSONArray().put(event));
            case "ExcluirEvento":
                events.remove(event.getInt("idEvento"));
                return success().put("eventos", new JSONArray().put(event));
            case "BuscarDetalhesEvento":
                return new JSONObject(event.toString()).put("sucesso", true);
            default:
                return error("ENDPOINT_DESCONHECIDO", endpoint);
        }
    }

    private static JSONObject success() throws JSONException {
        return new JSONObject().put("sucesso", true);
    }

    private static JSONObject error(String code, String message) {
        try {
            return new JSONObject()
                    .put("sucesso", false)
                    .put("codigo", code)
                    .put("mensagem", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
