/*
 * Jackson deserializer that turns a JSON date-stamp string into a Date using FormatUtil's
 * date-stamp parser; the write side is JsonDatestampSerializer.
 */
package com.ixvoro.fit.networking.json

import com.ixvoro.fit.util.FormatUtil
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.util.Date

/** Reads a [date][Date] stamp. */
class JsonDatestampDeserializer : JsonDeserializer<Date>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Date {
        // Parses the current token's text and returns the parsed result's time as a Date.
        return FormatUtil.parseDatestamp(p.text).time
    }
}
