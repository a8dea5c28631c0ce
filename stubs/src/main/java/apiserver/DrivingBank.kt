// Stand-in for the app's API server (not served here): the question bank and category tree it
// answers from, built from its data file apiserver/data.json.
package apiserver

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

class DrivingBank(val data: JSONObject) {

    /** The question bank file: plain JSON, fields as the app's QuestionBank reads them. */
    val questionsJson: String

    /** The category tree: tops, subjects, practice modes and their children, parentId set. */
    val categories = JSONArray()

    /** Question ids per joinKey; a mnks key holds the whole subject to draw from. */
    private val questionIds = HashMap<String, List<Int>>()
    private val examCounts = HashMap<String, Int>()
    private var seq = 0

    init {
        val questions = data.getJSONArray("questions").map { it as JSONObject }.associateBy { it.getIntValue("id") }
        questionsJson = JSON.toJSONString(questions.values.map {
            JSONObject().fluentPut("id", it.getIntValue("id"))
                .fluentPut("question", it.getString("q"))
                .fluentPut("items", it.getJSONArray("o").toJSONString())
                .fluentPut("answers", it.getJSONArray("a").toJSONString())
                .fluentPut("best_answer", it.getString("e"))
                .fluentPut("type", type(it).toString())
        })
        for (top in data.getJSONArray("tops").map { it as JSONObject }) {
            val topNode = node(0, "", top.getString("title"), 0)
            topNode["mainDesc"] = top.getString("desc")
            val subs = top.getJSONObject("subs")
            for (subKey in subs.keys) {
                val def = data.getJSONObject("subjects").getJSONObject(subKey)
                val ids = subs.getJSONArray(subKey).toJavaList(Int::class.javaObjectType)
                val qs = ids.map { questions.getValue(it) }
                val sub = child(topNode, "_${seq + 1}", def.getString("title"), ids.size)
                sub["mainDesc"] = def.getString("desc")
                mode(sub, "sxlx", "顺序练习", ids)
                val zxlx = mode(sub, "zxlx", "专项练习", ids)
                listOf("判断题", "单选题", "多选题").forEachIndexed { i, title ->
                    part(zxlx, title, qs.filter { type(it) == i + 1 })
                }
                val zjlx = mode(sub, "zjlx", "章节练习", ids)
                def.getJSONArray("chapters").forEachIndexed { i, title ->
                    part(zjlx, title as String, qs.filter { it.getIntValue("c") == i + 1 })
                }
                mode(sub, "yct", "一次通", qs.filter { it.getString("t") == "yct" }.map { it.getIntValue("id") })
                mode(sub, "zyt", "重要图", qs.filter { it.getString("t") == "zyt" }.map { it.getIntValue("id") })
                val mnks = mode(sub, "mnks", "模拟考试", ids)
                mnks["examCount"] = minOf(def.getIntValue("exam"), ids.size)
                mnks["examTime"] = def.getIntValue("time")
                mnks["fullMark"] = 100
                mnks["passMark"] = 90
                examCounts[mnks.getString("joinKey")] = mnks.getIntValue("examCount")
            }
            categories.add(topNode)
        }
    }

    /** The ids of a category's questions; for mnks a random draw of its examCount. Null: no such key. */
    fun questionIds(joinKey: String?): List<Int>? {
        val ids = questionIds[joinKey] ?: return null
        val exam = examCounts[joinKey] ?: return ids
        return ids.shuffled().take(exam)
    }

    /** 1 true/false, 2 single choice, 3 multiple choice. */
    private fun type(q: JSONObject) = when {
        q.getJSONArray("a").size > 1 -> 3
        q.getJSONArray("o").size == 2 -> 1
        else -> 2
    }

    private fun node(parentId: Int, joinKey: String, title: String, count: Int): JSONObject {
        val id = ++seq
        return JSONObject().fluentPut("id", id).fluentPut("parentId", parentId)
            .fluentPut("joinKey", joinKey.ifEmpty { "$id" }).fluentPut("title", title)
            .fluentPut("examCount", count).fluentPut("child", JSONArray())
    }

    private fun child(parent: JSONObject, suffix: String, title: String, count: Int): JSONObject {
        val node = node(parent.getIntValue("id"), parent.getString("joinKey") + suffix, title, count)
        parent.getJSONArray("child").add(node)
        return node
    }

    private fun mode(sub: JSONObject, key: String, title: String, ids: List<Int>): JSONObject {
        val node = child(sub, "_$key", title, ids.size)
        questionIds[node.getString("joinKey")] = ids
        return node
    }

    private fun part(mode: JSONObject, title: String, qs: List<JSONObject>) {
        if (qs.isEmpty()) return
        val node = child(mode, "_${seq + 1}", title, qs.size)
        questionIds[node.getString("joinKey")] = qs.map { it.getIntValue("id") }
    }
}
