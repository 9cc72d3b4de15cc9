package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private final StubServer server = new StubServer();
    private final HttpClient http = HttpClient.newHttpClient();
    private String base;

    @Before
    public void start() throws Exception {
        base = "http://127.0.0.1:" + server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signedInUserBuysAPlanAndSeesItsEsim() throws Exception {
        String email = "traveller@example.com";
        assertEquals(200, call("POST", "/auth/login", "{\"email\":\"" + email + "\"}", null).statusCode());
        String otp = server.lastOtp(email);
        String wrong = otp.equals("000000") ? "111111" : "000000";
        assertEquals(400, call("POST", "/auth/verify-otp", verify(email, wrong), null).statusCode());

        JsonObject tokens = data(call("POST", "/auth/verify-otp", verify(email, otp), null)).getAsJsonObject();
        String access = tokens.get("access_token").getAsString();
        assertEquals(401, call("GET", "/user/bundles?limit=1000&offset=0&status=used", null, "wrong").statusCode());

        JsonObject bought = data(call("POST", "/bundles/buy",
                "{\"bundle_code\":\"FR-1GB-7D\",\"payment_method\":1,\"searched_countries\":[\"FR\"]}", access)).getAsJsonObject();
        JsonObject esims = data(call("GET", "/user/bundles?limit=1000&offset=0&status=used", null, access)).getAsJsonObject();
        assertEquals(1, esims.getAsJsonArray("bundles").size());
        JsonObject esim = esims.getAsJsonArray("bundles").get(0).getAsJsonObject();
        assertEquals("FR-1GB-7D", esim.get("bundle_code").getAsString());
        assertEquals(bought.get("history_log_id").getAsString(), esim.get("history_log").getAsString());
        assertTrue(esim.get("qr_code_value").getAsString().startsWith("LPA:1$"));
    }

    private static String verify(String email, String pin) {
        return "{\"user_email\":\"" + email + "\",\"verification_pin\":\"" + pin + "\"}";
    }

    private HttpResponse<String> call(String method, String path, String json, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static com.google.gson.JsonElement data(HttpResponse<String> response) {
        assertEquals(response.body(), 200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject().get("data");
    }
}
