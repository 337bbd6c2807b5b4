/*
 * Jackson deserializer that turns a JSON date-and-time string into a Date using FormatUtil's
 * timestamp parser; the write side is JsonTimestampSerializer.
 */
package com.ixvoro.fit.networking.json

import com.ixvoro.fit.util.FormatUtil
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.util.Date

/** Reads a [date and time][Date] stamp. */
class JsonTimestampDeserializer : JsonDeserializer<Date>() {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Date {
        // Parses the current token's text and returns the parsed result's time as a Date.
        return FormatUtil.parseTimestamp(p.text).time
    }
}
