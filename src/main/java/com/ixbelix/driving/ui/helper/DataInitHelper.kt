/*
 * Seeds the local database on first run: the question bank and the category tree are each fetched
 * and inserted only when their table reports no rows. The question bank takes two requests, one
 * for a descriptor holding a URL and one for the bank at that URL. Categories arrive nested and
 * are flattened breadth-first before insertion.
 */
package com.ixbelix.driving.ui.helper

import com.ixbelix.driving.api.API_SERVICE
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.bean.Category
import com.ixbelix.driving.bean.JsonData
import com.ixbelix.driving.db.CATEGORY_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import java.util.LinkedList
import java.util.Queue

object DataInitHelper {

    suspend fun initAllData(){
        //1、数据库没有数据/表
        if (QUESTION_BANK_DAO.existData() <= 0){
            // 请求题库数据
            val res = API_SERVICE.jsonData()
            // A null bean passes a null URL to getQuestionBank.
            val bean = res.toData() as JsonData?
            val  questionBanks = API_SERVICE.getQuestionBank(bean?.url)
            //保存到数据库
            QUESTION_BANK_DAO.insertAll(questionBanks)
        }
        //2、获取分类列表
        if (CATEGORY_DAO.existData() <= 0){
            // 请求分类数据
            val res = API_SERVICE.categorys()
            val categorys = res.toData() as List<Category>?
            val destinationList = ArrayList<Category>()
            //广度优先算法
            val queue : Queue<Category> = LinkedList()
            categorys?.let { queue.addAll(it) }
            while (queue.isNotEmpty()){
                val category : Category = queue.poll()
                // parentLevel is the number of underscore-separated parts of joinKey, so "3_12"
                // gives 2; a null joinKey leaves it null.
                category.parentLevel = category.joinKey?.split("_")?.size
                destinationList.add(category)
                // Children join the back of the queue, so every top-level category is inserted
                // before any child; each child also stays in its parent's child list.
                if (category.child != null && category.child.isNotEmpty()){
                    queue.addAll(category.child)
                }
            }
            //保存到数据库
            CATEGORY_DAO.insertAll(destinationList)
        }
    }
}
