/*
 * Converts the JSON response of FrameQuery into its nested FrameQuery model types and back, with
 * one Adapter object per model type. Data reads the single frame field and Frame reads three
 * lists; Block, Action and Trigger then hand their nested objects to sibling adapters through
 * obj(), nullable() and list() wrappers, which handle braces, JSON null and arrays. Each fromJson
 * collects fields into local variables in a selectName loop and builds the model once the loop
 * ends, so a missing field leaves its value null. Each toJson writes every field by name, in the
 * order of its RESPONSE_NAMES list.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import io.zenralio.core.FrameQuery

/**
 * Holds no mutable state, and each nested adapter is a singleton, so the same instances are reused
 * for every response and at every depth of the tree.
 */
object FrameQuery_ResponseAdapter {

  // Data
  object Data : Adapter<FrameQuery.Data> {
    /**
     * Reads only the fields of the root object and never calls beginObject or endObject; the
     * braces are handled outside this method, the way obj() handles them for the nested adapters
     * below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Data {
      var _frame: FrameQuery.Frame? = null
      while (true) {
        // selectName maps the next field name to its position in RESPONSE_NAMES. Any result that
        // matches no branch ends the loop, and the reader gives such a result once the object has
        // no more fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The frame object may be absent or JSON null, and both cases leave _frame null. obj()
          // opens and closes the nested braces around Frame.fromJson, which reads the fields in
          // between.
          0 -> _frame = Frame.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop, so fields may arrive in any order within the
      // object.
      return FrameQuery.Data(
        frame = _frame
      )
    }

    /**
     * Branch numbers in fromJson are positions in this list. Reordering or inserting names here
     * without renumbering the when branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "frame",
    )

    /**
     * Writes only the field name and its value; the braces around the object are written by the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Data
    ) {
      writer.name("frame")
      // A null frame is written as JSON null rather than left out, so the frame key is always
      // present in the output.
      Frame.obj().nullable().toJson(writer, customScalarAdapters, value.frame)
    }
  }

  // Frame
  object Frame : Adapter<FrameQuery.Frame> {
    /**
     * The three lists are independent. A response that sends only blocks yields a Frame whose
     * variables and actions are null, not empty lists.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Frame {
      var _variables: List<FrameQuery.Variable?>? = null
      var _blocks: List<FrameQuery.Block?>? = null
      var _actions: List<FrameQuery.Action?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading the wrapper chain right to left: the list itself may be null, each element may
          // be null, and each non-null element is an object passed to Variable. For example,
          // [null, {"key":"k"}] becomes a two-element list whose first item is null and whose
          // second is Variable(key = "k", value = null, type = null).
          0 -> _variables = Variable.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _blocks = Block.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _actions = Action.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameQuery.Frame(
        variables = _variables,
        blocks = _blocks,
        actions = _actions
      )
    }

    /**
     * The order matches branches 0, 1 and 2 above and the write order in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "variables",
       "blocks",
       "actions",
    )

    /**
     * Uses the same wrapper chains as fromJson, so output written here can be read back by the
     * same adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Frame
    ) {
      writer.name("variables")
      Variable.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variables)
      writer.name("blocks")
      Block.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.blocks)
      writer.name("actions")
      Action.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  // Variable
  object Variable : Adapter<FrameQuery.Variable> {
    /**
     * Each match assigns its field again, so a field repeated within one object keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Variable {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameQuery.Variable(
        key = _key,
        value = _value,
        type = _type
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
       "key",
       "value",
       "type",
    )

    /**
     * A null key, value or type is written as JSON null, so all three names always appear in the
     * output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Variable
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  // Block
  object Block : Adapter<FrameQuery.Block> {
    /**
     * Collects eight scalars and three nested lists in one pass. The integer fields use
     * NullableIntAdapter, so integrationVersion and position come back as Int or null rather than
     * as strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Block {
      var _id: String? = null
      var _parentId: String? = null
      var _integrationVersion: Int? = null
      var _slot: String? = null
      var _keyType: String? = null
      var _key: String? = null
      var _visibilityKey: String? = null
      var _position: Int? = null
      var _properties: List<FrameQuery.Property?>? = null
      var _data: List<FrameQuery.Data1?>? = null
      var _slots: List<FrameQuery.Slot?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _integrationVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _keyType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _visibilityKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // position is at index 7 of RESPONSE_NAMES, so a field named position lands in this
          // branch. The index must stay the same in both places.
          7 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // properties, data and slots are each a nullable list of nullable objects, decoded by
          // the Property, Data1 and Slot adapters of this object.
          8 -> _properties = Property.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Items of data are of type Data1, which is separate from the root Data type, so this
          // branch uses the Data1 adapter and not Data.
          9 -> _data = Data1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _slots = Slot.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields the response never sent stay null in the resulting Block. Nothing here checks that
      // id or any other field was present.
      return FrameQuery.Block(
        id = _id,
        parentId = _parentId,
        integrationVersion = _integrationVersion,
        slot = _slot,
        keyType = _keyType,
        key = _key,
        visibilityKey = _visibilityKey,
        position = _position,
        properties = _properties,
        data = _data,
        slots = _slots
      )
    }

    /**
     * Eleven names, at indexes 0 to 10, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "id",
       "parentId",
       "integrationVersion",
       "slot",
       "keyType",
       "key",
       "visibilityKey",
       "position",
       "properties",
       "data",
       "slots",
    )

    /**
     * Writes the eleven fields in RESPONSE_NAMES order, nulls included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Block
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("integrationVersion")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.integrationVersion)
      writer.name("slot")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)
      writer.name("keyType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyType)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("visibilityKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.visibilityKey)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("properties")
      Property.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
      writer.name("data")
      Data1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
      writer.name("slots")
      Slot.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.slots)
    }
  }

  // Property
  object Property : Adapter<FrameQuery.Property> {
    /**
     * Reads one key, three per-device values and a type, all optional strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Property {
      var _key: String? = null
      var _valueDesktop: String? = null
      var _valueMobile: String? = null
      var _valueTablet: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _valueDesktop = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _valueMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _valueTablet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the five fields can be null; no defaults are substituted.
      return FrameQuery.Property(
        key = _key,
        valueDesktop = _valueDesktop,
        valueMobile = _valueMobile,
        valueTablet = _valueTablet,
        type = _type
      )
    }

    /**
     * Indexes 1 to 3 are the desktop, mobile and tablet values. Keep their order in step with the
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "key",
       "valueDesktop",
       "valueMobile",
       "valueTablet",
       "type",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Property
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("valueDesktop")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueDesktop)
      writer.name("valueMobile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueMobile)
      writer.name("valueTablet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueTablet)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  // Data1
  object Data1 : Adapter<FrameQuery.Data1> {
    /**
     * Has the same shape as Variable and Property1 but builds FrameQuery.Data1. The three adapters
     * cannot be swapped even though their loops match.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Data1 {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameQuery.Data1(
        key = _key,
        value = _value,
        type = _type
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
       "key",
       "value",
       "type",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Data1
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  // Slot
  object Slot : Adapter<FrameQuery.Slot> {
    /**
     * Slot objects carry a single nullable string, so an empty object {} yields Slot(slot = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Slot {
      var _slot: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameQuery.Slot(
        slot = _slot
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
       "slot",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Slot
    ) {
      writer.name("slot")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)
    }
  }

  // Action
  object Action : Adapter<FrameQuery.Action> {
    /**
     * Reads three strings and a triggers list, decoding each trigger object with the Trigger
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Action {
      var _id: String? = null
      var _key: String? = null
      var _event: String? = null
      var _triggers: List<FrameQuery.Trigger?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _event = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _triggers = Trigger.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // triggers is null when the field is absent or JSON null, and the list may contain null
      // items.
      return FrameQuery.Action(
        id = _id,
        key = _key,
        event = _event,
        triggers = _triggers
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
       "id",
       "key",
       "event",
       "triggers",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Action
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("event")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.event)
      writer.name("triggers")
      Trigger.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.triggers)
    }
  }

  // Trigger
  object Trigger : Adapter<FrameQuery.Trigger> {
    /**
     * Unlike every other adapter here, Trigger reads keyType and then with StringAdapter, which
     * does not accept JSON null, and requires both when it builds the model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Trigger {
      var _id: String? = null
      var _parentId: String? = null
      var _integrationVersion: Int? = null
      var _name: String? = null
      var _keyType: String? = null
      var _then: String? = null
      var _properties: List<FrameQuery.Property1?>? = null
      var _data: List<FrameQuery.Data2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _integrationVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _keyType = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _then = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _properties = Property1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _data = Data2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks keyType or then, that local stays null and the !! below throws
      // NullPointerException. The exception fails this fromJson call and every enclosing adapter
      // call above it.
      return FrameQuery.Trigger(
        id = _id,
        parentId = _parentId,
        integrationVersion = _integrationVersion,
        name = _name,
        keyType = _keyType!!,
        then = _then!!,
        properties = _properties,
        data = _data
      )
    }

    /**
     * keyType and then, at indexes 4 and 5, are the only branches that use the non-null
     * StringAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "id",
       "parentId",
       "integrationVersion",
       "name",
       "keyType",
       "then",
       "properties",
       "data",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Trigger
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("integrationVersion")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.integrationVersion)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("keyType")
      // value.keyType cannot be null in the model, so StringAdapter writes a plain string here
      // with no null case.
      StringAdapter.toJson(writer, customScalarAdapters, value.keyType)
      writer.name("then")
      StringAdapter.toJson(writer, customScalarAdapters, value.then)
      writer.name("properties")
      Property1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
      writer.name("data")
      Data2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  // Property1
  object Property1 : Adapter<FrameQuery.Property1> {
    /**
     * Reads the key, value and type of one item in a trigger's properties list; any field missing
     * from the JSON stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Property1 {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameQuery.Property1(
        key = _key,
        value = _value,
        type = _type
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
       "key",
       "value",
       "type",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Property1
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  // Data2
  object Data2 : Adapter<FrameQuery.Data2> {
    /**
     * Decodes each item of a trigger's data list, ending its loop under the same selectName rule
     * as the other adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Data2 {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameQuery.Data2(
        key = _key,
        value = _value,
        type = _type
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
       "key",
       "value",
       "type",
    )

    /**
     * Writes key, value and type in list order, keeping nulls as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameQuery.Data2
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
