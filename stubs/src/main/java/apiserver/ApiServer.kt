// Stand-in for the app's API server (not served here): the calls of the app's ApiService and its
// pay report, on the JDK's HttpServer, answering from its own data file apiserver/data.json.
package apiserver

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

class ApiServer private constructor(private val http: HttpServer, private val bank: DrivingBank) {

    class User(val uid: Int, val loginName: String, val nickName: String, val loginType: Int) {
        @Volatile var expire: LocalDate? = null
    }

    class Order(val orderId: String, val productId: String, val uid: Int) {
        @Volatile var paid = false
    }

    val url = "http://127.0.0.1:${http.address.port}/"

    private val captchas = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, User>()
    private val tracks = ConcurrentHashMap<String, User>()
    private val orderList = CopyOnWriteArrayList<Order>()
    private val reports = CopyOnWriteArrayList<String>()
    private val seq = AtomicInteger()

    /** The bundleIds of the pay reports received. */
    val payReports: List<String> get() = reports.toList()
    val orders: List<Order> get() = orderList.toList()
    fun lastCaptcha(phone: String): String? = captchas[phone]

    /** Marks an order paid, which makes its user VIP for the product's days. Only a test calls it. */
    fun markPaid(orderId: String) {
        val order = orderList.first { it.orderId == orderId }
        if (order.paid) return
        order.paid = true
        val user = users.values.firstOrNull { it.uid == order.uid } ?: return
        val from = user.expire?.takeIf { !it.isBefore(LocalDate.now()) } ?: LocalDate.now()
        user.expire = from.plusDays(bank.data.getJSONObject("products").getLongValue(order.productId))
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path == "/question_bank.json" -> send(ex, "application/json;charset=utf-8", bank.questionsJson)
                path.startsWith("/rule/") -> {
                    val rule = bank.data.getJSONArray("rules").getJSONObject(path.filter { it.isDigit() }.toInt())
                    send(ex, "text/html;charset=utf-8", "<html><head><title>${rule.getString("title")}</title></head>" +
                            "<body><h3>${rule.getString("title")}</h3><p>${rule.getString("text")}</p></body></html>")
                }
                else -> {
                    val answer = answer(path, form(ex), ex.requestHeaders.getFirst("trackId"))
                    if (answer == null) ex.sendResponseHeaders(404, -1)
                    else send(ex, "application/json;charset=utf-8", encrypt(answer.toJSONString()))
                }
            }
        } finally {
            ex.close()
        }
    }

    private fun answer(path: String, p: Map<String, String>, trackId: String?): JSONObject? {
        if (!signed(p)) return result(500, "签名错误")
        val user = trackId?.let { tracks[it] }
        return when (path) {
            "/api/app/init" -> ok(bank.data.getJSONObject("config"))
            "/api/question/json" -> ok(JSONObject().fluentPut("version", bank.data.getString("version"))
                .fluentPut("url", url + "question_bank.json"))
            "/api/category/list" -> ok(bank.categories)
            "/api/category/data" -> bank.questionIds(p["joinKey"])?.let { ok(it) } ?: result(500, "分类不存在")
            "/api/rule/list" -> ok(bank.data.getJSONArray("rules").mapIndexed { i, it ->
                val rule = it as JSONObject
                JSONObject().fluentPut("title", rule["title"]).fluentPut("des", rule["des"])
                    .fluentPut("icon", "").fluentPut("link", "${url}rule/$i.html")
            })
            "/api/user/contact" -> ok(JSONObject().fluentPut("email", bank.data.getString("contact")))
            "/api/user/captcha" -> {
                val phone = p["phone"] ?: ""
                if (!phone.matches(Regex("1\\d{10}"))) return result(500, "请输入正确的手机号")
                val code = "%06d".format(Random.nextInt(1_000_000))
                captchas[phone] = code
                ok(code)
            }
            "/api/user/login" -> {
                val phone = p["phone"] ?: ""
                if (phone.isEmpty() || captchas[phone] == null || captchas[phone] != p["code"]) return result(500, "验证码错误")
                captchas.remove(phone)
                ok(login(users.getOrPut(phone) { User(seq.incrementAndGet(), phone, "", 1) }))
            }
            "/api/user/wx/oauth" -> {
                val code = p["code"] ?: ""
                if (code.isEmpty()) return result(500, "微信授权失败")
                ok(login(users.getOrPut("wx:$code") {
                    val uid = seq.incrementAndGet()
                    User(uid, "wx_$uid", "微信用户$uid", 2)
                }))
            }
            "/api/user/info" -> user?.let { ok(userJson(it, trackId)) } ?: notLogin()
            "/api/user/cancel" -> {
                if (user == null) return notLogin()
                users.values.remove(user)
                tracks.values.removeIf { it === user }
                ok(null)
            }
            "/api/pay/prepay" -> {
                if (user == null) return notLogin()
                val productId = p["productId"] ?: ""
                if (!bank.data.getJSONObject("products").containsKey(productId)) return result(500, "商品不存在")
                val order = Order("wx" + UUID.randomUUID().toString().replace("-", "").take(24), productId, user.uid)
                orderList.add(order)
                val pay = sortedMapOf(
                    "appid" to bank.data.getString("wxAppId"), "partnerid" to "1900000109",
                    "prepayid" to order.orderId, "package" to "Sign=WXPay",
                    "noncestr" to UUID.randomUUID().toString().replace("-", ""),
                    "timestamp" to Instant.now().epochSecond.toString()
                )
                ok(JSONObject().apply { putAll(pay) }.fluentPut("sign", sign(pay)))
            }
            "/api/common/pay/report" -> {
                reports.add(p["bundleId"] ?: "")
                ok(null)
            }
            else -> null
        }
    }

    private fun login(user: User): JSONObject {
        val trackId = UUID.randomUUID().toString().replace("-", "")
        tracks[trackId] = user
        return userJson(user, trackId)
    }

    private fun userJson(user: User, trackId: String): JSONObject {
        val vip = user.expire?.let { !it.isBefore(LocalDate.now()) } ?: false
        return JSONObject().fluentPut("uid", user.uid).fluentPut("loginName", user.loginName)
            .fluentPut("nickName", user.nickName).fluentPut("loginType", user.loginType)
            .fluentPut("trackId", trackId).fluentPut("identity", if (vip) 1 else 0)
            .fluentPut("expireTime", if (vip) user.expire.toString() else "")
    }

    private fun ok(data: Any?) = result(200, "成功", data)

    private fun notLogin() = result(5001, "登录已失效，请重新登录")

    private fun result(code: Int, message: String, data: Any? = null) =
        JSONObject().fluentPut("res_code", code).fluentPut("message", message).fluentPut("result", data)

    private fun form(ex: HttpExchange): Map<String, String> =
        ex.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** The app's scheme: params but sign, sorted by name, k=v joined by &, wrapped in the key, MD5. */
    private fun sign(p: Map<String, String>) = md5(
        p.keys.filter { it != "sign" }.sorted().joinToString("&", SIGN_KEY, SIGN_KEY) { "$it=${p[it]}" })

    private fun signed(p: Map<String, String>) = p["sign"] != null && p["sign"] == sign(p)

    private fun send(ex: HttpExchange, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders["Content-Type"] = type
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        private const val SIGN_KEY = "YOUR_SIGN_KEY"
        private const val AES_KEY = "YOUR_AES_KEY"

        /** Starts on 127.0.0.1 and a port the system picks. */
        fun start(): ApiServer {
            val text = ApiServer::class.java.classLoader.getResourceAsStream("apiserver/data.json")!!
                .readBytes().toString(Charsets.UTF_8)
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val server = ApiServer(http, DrivingBank(JSON.parseObject(text, Feature.OrderedField)))
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        private fun md5(text: String) = MessageDigest.getInstance("MD5")
            .digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

        /** AES/ECB/PKCS5 with the key's bytes fitted to 16, as Base64 text. */
        private fun encrypt(text: String): String {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AES_KEY.toByteArray().copyOf(16), "AES"))
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
        }
    }
}
