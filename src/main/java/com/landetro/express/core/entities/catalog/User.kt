package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * Construction requires id, description, userName, password and role; generated equals compares
 * every field, so records sharing an id but differing in timestamp are unequal.
 */
data class User(
    val id:UUID, // PK
    val timestamp:Long?=null,
    val keyFieldTimestamp:Long?=null, // (Служебный)
    val isDeleted:Boolean?=false, // В архиве
    val deletionMark:Boolean?=false, // Пометка на удаление
    val predefined:Boolean?=false, // Предопределенный
    val description:String, // Наименование
    val code:String?=null, // Код
    val userName:String, // Наименование
    val password:String, // Пароль
    val userDb:String?=null, // Адрес ИБ
    val email:String?=null, // EMail
    val userId:UUID?=null, // ID пользователя в хранилище
    val phone:String?=null, // Телефон
    val role:UUID, // Роль пользователя
    val language:String?=null, // Код языка пользователя
    val aspNetUserId:String?=null, // ASP.NET UserId
    val position:UUID?=null, // Должность
    val inn:String?=null, // ИНН
)
