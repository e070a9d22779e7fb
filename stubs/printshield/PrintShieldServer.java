// Stand-in for the external print-shield server that PrintShieldService talks to (JDK http server on localhost).
package printshield;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Takes PDF uploads (headers JobID, Filename), print jobs (type "info") naming uploaded files, and answers the
 * status of a job (type "jobStatus"). Every answer is JSON {status: 1 ok / 0 refused, message}.
 */
public class PrintShieldServer {

    private final String action;
    private final HttpServer server;
    /** jobID -> file name -> page count of the uploaded PDF */
    private final Map<String, Map<String, Integer>> uploads = new ConcurrentHashMap<>();
    /** jobID -> status message of the printed job */
    private final Map<String, String> jobs = new ConcurrentHashMap<>();

    /**
     * Starts on a free localhost port.
     *
     * @param action the action name the server answers
     */
    public PrintShieldServer(String action) throws IOException {
        this.action = action;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/print";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String jobId = exchange.getRequestHeaders().getFirst("JobID");
        JSONObject answer;
        if (jobId != null) {
            answer = upload(jobId, exchange.getRequestHeaders().getFirst("Action"), exchange.getRequestHeaders().getFirst("Filename"), body);
        } else {
            answer = request(JSONObject.parseObject(new String(body, StandardCharsets.UTF_8)));
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject upload(String jobId, String requestAction, String fileName, byte[] pdf) {
        if (!action.equals(requestAction) || fileName == null) {
            return answer(0, "bad upload request");
        }
        try (PDDocument document = PDDocument.load(pdf)) {
            uploads.computeIfAbsent(jobId, k -> new ConcurrentHashMap<>()).put(fileName, document.getNumberOfPages());
            return answer(1, "uploaded " + fileName);
        } catch (IOException e) {
            return answer(0, "not a pdf: " + fileName);
        }
    }

    private JSONObject request(JSONObject request) {
        if (!action.equals(request.getString("Action"))) {
            return answer(0, "unknown action " + request.getString("Action"));
        }
        String jobId = request.getString("jobID");
        if ("jobStatus".equals(request.getString("type"))) {
            String status = jobs.get(jobId);
            return status == null ? answer(0, "no job " + jobId) : answer(1, status);
        }
        if (!"info".equals(request.getString("type"))) {
            return answer(0, "unknown type " + request.getString("type"));
        }
        Map<String, Integer> uploaded = uploads.getOrDefault(jobId, Map.of());
        int files = 0;
        int pages = 0;
        for (Object group : request.getJSONArray("fileList")) {
            List<Object> fileItems = ((JSONObject) group).getJSONArray("file");
            for (Object item : fileItems == null ? new JSONArray() : fileItems) {
                String name = ((JSONObject) item).getString("name");
                if (!uploaded.containsKey(name)) {
                    return answer(0, "file not uploaded: " + name);
                }
                files++;
                pages += uploaded.get(name) * ((JSONObject) item).getIntValue("copies");
            }
        }
        jobs.put(jobId, "printed " + files + " file(s), " + pages + " page(s) on " + request.getString("PrinterID"));
        return answer(1, "job " + jobId + " accepted");
    }

    private static JSONObject answer(int status, String message) {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }
}
