/*
 * Jackson serializer that writes a Date as a JSON string formatted by FormatUtil's date-stamp
 * formatter, the reverse of JsonDatestampDeserializer.
 */
package com.ixvoro.fit.networking.json

import com.ixvoro.fit.util.FormatUtil
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import java.util.Date

/** Writes a [date][Date] stamp. */
class JsonDatestampSerializer : JsonSerializer<Date>() {
    override fun serialize(date: Date?, gen: JsonGenerator, provider: SerializerProvider) {
        // The value must be non-null; the !! throws NullPointerException otherwise.
        gen.writeString(FormatUtil.getDatestamp(date!!))
    }
}
