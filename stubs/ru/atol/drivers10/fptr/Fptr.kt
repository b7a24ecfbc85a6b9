/*
 * Stand-in for the Atol driver ru.atol.drivers10.fptr.Fptr (not served by any registry): the
 * members the app calls, over the register stand-in fiscalregister.Register at the configured
 * address. Input parameters are taken by the next action; answers are read back with getParam*.
 */
package ru.atol.drivers10.fptr

import android.content.Context
import fiscalregister.Register
import fiscalregister.RegisterError
import fiscalregister.RegisterException
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Date

class Fptr(@Suppress("UNUSED_PARAMETER") context: Context) : IFptr {
    private val input = HashMap<Int, Any>()
    private val output = HashMap<Int, Any>()
    private val settings = HashMap<String, String>()
    private val pendingSettings = HashMap<String, String>()
    private var register: Register? = null
    private var error = 0
    private var description = "Ошибок нет"

    override fun setParam(paramId: Int, value: Long) { input[paramId] = value }
    override fun setParam(paramId: Int, value: Int) { input[paramId] = value.toLong() }
    override fun setParam(paramId: Int, value: Double) { input[paramId] = value }
    override fun setParam(paramId: Int, value: Boolean) { input[paramId] = value }
    override fun setParam(paramId: Int, value: String) { input[paramId] = value }
    override fun setParam(paramId: Int, value: ByteArray) { input[paramId] = value }
    override fun setNonPrintableParam(paramId: Int, value: ByteArray) { input[paramId] = value }

    override fun getParamInt(paramId: Int): Long = (output[paramId] as? Number)?.toLong() ?: 0L
    override fun getParamString(paramId: Int): String? = output[paramId]?.toString()
    override fun getParamBool(paramId: Int): Boolean = output[paramId] as? Boolean ?: false
    override fun getParamDouble(paramId: Int): Double = (output[paramId] as? Number)?.toDouble() ?: 0.0
    override fun getParamDateTime(paramId: Int): Date = output[paramId] as? Date ?: Date(0)
    override fun getParamByteArray(paramId: Int): ByteArray = output[paramId] as? ByteArray ?: ByteArray(0)

    override fun setSingleSetting(key: String, value: String) { pendingSettings[key] = value }
    override fun applySingleSettings(): Int { settings += pendingSettings; pendingSettings.clear(); return 0 }

    /**
     * Only the TCP/IP ("2") and Bluetooth ("3") port settings reach a register here. The Atol
     * driver also opens COM and USB ports, but in this stub any other Port value fails with code
     * 10 before anything connects.
     */
    override fun open(): Int {
        val address = when (settings["Port"]) {
            "2" -> "${settings["IPAddress"]}:${settings["IPPort"]}"
            "3" -> settings["MACAddress"].orEmpty()
            else -> return fault(10, "Драйвер не настроен")
        }
        register = Register.at(address)
        return act { }
    }

    override fun destroy() { register = null }
    override fun isOpened() = register != null
    override fun errorCode() = error
    override fun errorDescription() = description

    private fun fault(code: Int, text: String): Int {
        error = code
        description = text
        return -1
    }

    /** Runs one action on the register: input is used up, and a register error becomes an error code. */
    private fun act(block: () -> Unit): Int = try {
        error = 0
        description = "Ошибок нет"
        block()
        error.let { if (it == 0) 0 else -1 }
    } catch (e: RegisterException) {
        fault(CODES.getValue(e.error), e.message.orEmpty())
    } finally {
        input.clear()
    }

    private fun device(): Register = register ?: throw IllegalStateException()

    private fun long(id: Int) = (input[id] as? Number)?.toLong()
    private fun decimal(id: Int) = BigDecimal((input[id] as? Number ?: 0).toString())
    private fun text(id: Int) = input[id]?.let { if (it is ByteArray) it.joinToString("") { b -> "%02x".format(b) } else it.toString() }
    private fun tags() = input.filterKeys { it < 65536 }.mapValues { text(it.key).orEmpty() }

    private fun connected(block: (Register) -> Unit): Int =
        register?.let { r -> act { block(r) } } ?: fault(1, "Соединение не установлено").also { input.clear() }

    override fun queryData() = connected { r ->
        when (long(65587)) {
            0L -> { output[65559] = r.serial; output[65603] = r.model }
            1L -> output[65613] = r.cash.toDouble()
            14L -> output[65592] = when { !r.shiftOpen -> 0L; r.shiftExpired -> 2L; else -> 1L }
            41L -> Unit
            else -> fault(13, "Нeкорректное значение параметра")
        }
    }

    override fun fnQueryData() = connected { r ->
        when (long(65622)) {
            1L -> {
                output[65625] = r.documents.size.toLong()
                output[65590] = r.documents.firstOrNull()?.time ?: Date(0)
            }
            2L -> output[65559] = r.fsSerial
            4L -> r.lastReceipt?.let {
                output[65598] = it.sign
                output[65600] = it.total.toDouble()
                output[65626] = it.number.toString()
                output[65590] = it.time
            }
            6L -> output[65599] = r.shiftNumber.toLong()
            7L -> output[65627] = 120L
            else -> fault(13, "Нeкорректное значение параметра")
        }
    }

    /** Packs the tags set before it into TLV bytes: tag and length (two bytes each, low first), then the value. */
    override fun utilFormTlv() = act {
        val bytes = ByteArrayOutputStream()
        input.filterKeys { it < 65536 }.forEach { (tag, value) ->
            val data = when (value) {
                is ByteArray -> value
                is Long -> ByteArray(4) { (value shr (8 * it)).toByte() }
                else -> value.toString().toByteArray()
            }
            bytes.write(byteArrayOf(tag.toByte(), (tag shr 8).toByte(), data.size.toByte(), (data.size shr 8).toByte()))
            bytes.write(data)
        }
        output[65624] = bytes.toByteArray()
    }

    override fun operatorLogin() = connected { r -> r.cashier = text(1021).orEmpty(); text(1203)?.let { r.pendingTags[1203] = it } }
    override fun openShift() = connected { it.openShift() }
    override fun cashIncome() = connected { it.cashIn(decimal(65613)) }

    override fun openReceipt() = connected { r ->
        val kind = if (long(65545) == 2L) Register.Kind.SELL_RETURN else Register.Kind.SELL
        r.openReceipt(kind, long(1055)?.toInt() ?: 0, tags())
    }

    override fun registration() = connected { r ->
        val vat = VATS[long(65569)?.toInt()] ?: throw RegisterException(RegisterError.BAD_VAT, "Unknown tax ${long(65569)}")
        r.addLine(Register.Line(text(65631).orEmpty(), decimal(65632), decimal(65633), decimal(65634), vat, tags()))
    }

    override fun payment() = connected { r ->
        r.addPayment(PAYMENTS.getOrElse(long(65564)?.toInt() ?: -1) { "?" }, decimal(65565))
    }

    override fun closeReceipt() = connected { it.closeReceipt() }
    override fun cancelReceipt() = connected { it.cancelReceipt() }
    override fun checkDocumentClosed() = connected { r -> output[65644] = r.receipt == null; output[65709] = true }
    override fun report() = connected { r -> if (long(65546) == 0L) r.closeShift() else r.xReport() }
    /**
     * The text goes only into the open receipt's texts and is dropped when no receipt is open,
     * whereas the Atol driver prints the line on the tape either way.
     */
    override fun printText() = connected { r -> r.print(text(65536).orEmpty()) }
    /**
     * The stub only checks that it is connected, while the Atol driver sounds the register's
     * buzzer.
     */
    override fun beep() = connected { }

    override fun clearMarkingCodeValidationResult() = connected { }
    override fun beginMarkingCodeValidation() = connected { output[65847] = 0L; output[65848] = "" }
    /**
     * Fixed values come back at once, without asking any checking service, whereas in the Atol
     * driver marking-code validation runs in the background and this call is polled for its
     * progress.
     */
    override fun getMarkingCodeValidationStatus() = connected { output[65850] = true; output[65886] = 0L }
    override fun cancelMarkingCodeValidation() = connected { }
    override fun acceptMarkingCode() = connected { }

    private companion object {
        val VATS = mapOf(1 to "18%", 2 to "10%", 3 to "18/118", 4 to "10/110", 5 to "0%", 6 to "none", 7 to "20%", 8 to "20/120")
        val PAYMENTS = listOf("cash", "electronic", "advance", "credit")
        val CODES = mapOf(
            RegisterError.NO_PAPER to 44, RegisterError.SHIFT_EXPIRED to 68, RegisterError.SHIFT_CLOSED to 12,
            RegisterError.WRONG_STATE to 12, RegisterError.NOT_PAID to 66, RegisterError.NO_CASH to 80,
            RegisterError.BAD_VAT to 144, RegisterError.BAD_PAYMENT to 60
        )
    }
}
