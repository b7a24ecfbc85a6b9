package com.landetro.express.activities

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var booleanAnswerYes: String

lateinit var booleanAnswerNo: String
