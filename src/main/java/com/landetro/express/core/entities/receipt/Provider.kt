package com.landetro.express.core.entities.receipt

/**
 * All four fields are required and non-null; Position holds a Provider as optional.
 */
data class Provider(
    val name: String,        //Наименование поставщика
    val legalName: String,   //Юридическое наименование поставщика
    val tin: String,         //ИНН
    val phoneNumber: String, //сотовый или телефон
)
