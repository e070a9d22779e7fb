/*
 * Builds Apache HttpClient GET requests and clients, and rewrites or inspects URL strings.
 * getHttpGet parses a URL into a request. getConnection builds a client with timeouts, an optional
 * "host:port" proxy and an SSL context from the default trust material. replaceUrl applies text
 * substitution rules read from the "url_replace" config value, and getParams and encodeParams scan
 * query parameters with two regexes. getProxy returns an explicit proxy or falls back to a host
 * and port lookup that here returns null; the methods share no mutable state.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.helper.ConfigHelper;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.ssl.TrustStrategy;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;

/**
 * http帮助类
 */
public class HttpUtil {

	/**
	 * Default timeouts used by the single-argument getConnection: 20 000 ms to connect and 60 000
	 * ms to read.
	 */
	private static final Log logger = LogFactory.getLog(HttpUtil.class);
	// 连接时限
	public static final int connectTimeout = 1000 * 20;
	// 读取时限
	public static final int socketTimeout = 1000 * 60;

	/**
	 * 作用：创建http GET连接 参数：url 返回值：GET 对象
	 */
	public static HttpGet getHttpGet(String url) {
		// 防止特殊字符，创建连接避免不能解析&参数
		URIBuilder bulider = null;
		HttpGet httpGet = null;
		try {
			// URIBuilder rejects malformed syntax with URISyntaxException, which is rethrown as a
			// KDBizException naming the URL, so a normal return is never null.
			bulider = new URIBuilder(url);

			httpGet = new HttpGet(bulider.build());
		} catch (URISyntaxException e) {
			throw new KDBizException(String.format(ResManager.loadKDString("url错误:%1$s", "HttpUtil_4", "imc-rim-common"), url));

		}
		return httpGet;
	}

	/**
	 * 获取代理
	 * 
	 * @param url
	 * @param proxy
	 * @return
	 */
	public static String getProxy(String url, String proxy) {
		// An explicit proxy wins, and the host and port lookup runs only when proxy is null or
		// empty.
		if (!StringUtils.isEmpty(proxy)) {
			return proxy;
		}
		// A URL that fails to parse is only logged, and the caller gets back the proxy it passed
		// in.
		try {
			URI uri = new URI(url);
			String domain = uri.getHost();
			int port = uri.getPort();
			proxy = getProxy(domain, port);
		} catch (Exception e) {
			logger.info("获取代理地址失败", e);
		}
		return proxy;

	}

	/**
	 * Returns null for every host and port, so getProxy(url, proxy) yields null whenever it
	 * reaches this lookup.
	 */
	public static String getProxy(String domain, int port) {
		return null;
	}

	public static String replaceUrl(String fileUrl) {
		String urlReplace = ConfigHelper.getValue("url_replace");
		if (StringUtils.isNotEmpty(urlReplace)) {
			try {
				Object obj = JSONObject.parse(urlReplace);
				if (obj instanceof List) {
					JSONArray array = JSONArray.parseArray(urlReplace);
					for (int i = 0; i < array.size(); i++) {
						fileUrl = replaceUrl(fileUrl, array.getJSONObject(i));
					}
				} else {
					fileUrl = replaceUrl(fileUrl, JSONObject.parseObject(urlReplace));
				}
			} catch (Exception e) {
				// On a parse error the URL keeps whatever replacements were made before the
				// failure.
				logger.error("替换url错误{}:{}", urlReplace, fileUrl);
			}
		}
		return fileUrl;
	}

	/**
	 * beReplaced may be a string or a list, and matches are literal String.replace matches, not
	 * regex; a missing beReplaced leaves the URL unchanged.
	 */
	private static String replaceUrl(String fileUrl, JSONObject config) {
		try {
			String replaceTo = config.getString("replaceTo");
			Object beReplaced = config.get("beReplaced");
			if (beReplaced instanceof List) {
				JSONArray array = config.getJSONArray("beReplaced");
				for (int i = 0; i < array.size(); i++) {
					fileUrl = fileUrl.replace(array.getString(i), replaceTo);
				}
			} else if (beReplaced != null) {
				fileUrl = fileUrl.replace(beReplaced.toString(), replaceTo);
			}
		} catch (Exception e) {
			logger.error("替换url错误{}:{}", config, fileUrl);
		}
		return fileUrl;
	}

	/**
	 * 作用：创建http 连接 参数：代理 返回值：CloseableHttpClient 对象
	 */
	public static CloseableHttpClient getConnection(String proxy) {
		return getConnection(proxy, true, connectTimeout, socketTimeout);
	}

	/**
	 * 作用：创建http 连接 参数：代理 返回值：CloseableHttpClient 对象
	 */
	public static CloseableHttpClient getConnection(String proxy, boolean redirectsEnabled, int connectTime,
			int readTime) {

		// 设置全局请求超时时间
		int connectionRequestTimeout = 20 * 60 * 1000;
		// The connection-request timeout of 20*60*1000 = 1 200 000 ms bounds the wait for a
		// connection from the client's pool.
		RequestConfig requestConfig = RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)// 设置全局请求超时
				.setConnectTimeout(connectTime)// 设置全局连接超时
				.setSocketTimeout(readTime)// 设置全局传输超时
				.setRedirectsEnabled(redirectsEnabled).build();
		HttpClientBuilder httpClientBuilder = HttpClients.custom().setDefaultRequestConfig(requestConfig);
		if (StringUtils.isNotEmpty(proxy)) {
			// The proxy is split on ":", so "proxyhost:8080" gives host proxyhost and port 8080.
			// Parts after the second are ignored, fewer than two parts throw, and a non-numeric
			// port makes parseInt throw NumberFormatException.
			String[] values = proxy.trim().split(":");
			if (values.length < 2) {
				throw new KDBizException(ResManager.loadKDString("代理配置格式错误", "HttpUtil_0", "imc-rim-common"));
			}
			HttpHost httpHost = new HttpHost(values[0], Integer.parseInt(values[1]));
			httpClientBuilder.setProxy(httpHost);
		}

		// A null KeyStore and a null TrustStrategy load the JVM default trust material; if
		// building fails it is only logged and the builder keeps its default SSL setup.
		try {
			// 使用系统默认的信任证书
			SSLContext sslContexts = new SSLContextBuilder().loadTrustMaterial((KeyStore) null, (TrustStrategy) null)
					.build();
			httpClientBuilder.setSSLContext(sslContexts);
		} catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
			logger.info("创建http连接失败" + e);
		}

		CloseableHttpClient httpClient = httpClientBuilder.build();

		return httpClient;

	}


	/**
	 * Both patterns take a name after "?" or "&" up to "=" and a value up to the next "&"; a
	 * parameter with an empty value does not match.
	 */
	private static final Pattern URL_PARAM_PATTERN = Pattern.compile("[\\?&]([^=]+)=([^&]+)");
	private static final Pattern URL_PARAM_ENCODE_PATTERN = Pattern.compile("([\\?&][^=]+=)([^&]+)");
	/**
	 * 获取URL的参数
	 * @param url
	 * @return
	 */
	public static Map<String,String> getParams(String url) {
		Map<String,String> params= Maps.newHashMap();
		Matcher matcher = URL_PARAM_PATTERN.matcher(url);
		while (matcher.find()) {
			// For "a?x=1&y=2" this gives {x=1, y=2}, and a repeated name keeps its last value.
			params.put(matcher.group(1),matcher.group(2));
		}
		return params;
	}

	/**
	 * 转义URL上的参数数据
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public static String encodeParams(String url) throws Exception {
		Matcher matcher = URL_PARAM_ENCODE_PATTERN.matcher(url);
		StringBuffer encodeUrl = new StringBuffer();
		while(matcher.find()){
			// group(1) keeps the "?x=" prefix, and only the value is UTF-8 encoded, with "+"
			// turned into "%20"; for example "?q=a b" becomes "?q=a%20b".
			matcher.appendReplacement(encodeUrl, matcher.group(1) + URLEncoder.encode(matcher.group(2), "utf-8").replace("+", "%20"));
		}
		// Copies the text after the last match, so a URL without parameters comes back unchanged.
		matcher.appendTail(encodeUrl);
		logger.info("URL特殊字符转义,url:{},encodeUrl:{}",url,encodeUrl.toString());
		return encodeUrl.toString();
	}
}
