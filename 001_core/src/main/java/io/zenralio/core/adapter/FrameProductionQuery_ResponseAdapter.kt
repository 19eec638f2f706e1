/*
 * Converts between JSON and the FrameProductionQuery model. Each nested object handles one model
 * type: it reads that type's fields by name into local variables, builds the model once the fields
 * run out, and writes every field back in a fixed order. Data is the entry point and delegates to
 * FrameProduction, which fans out to lists of Variable, Block and Action. Those delegate further
 * to Property, Data1, Slot, Trigger, Property1 and Data2. Nested values go through the obj(),
 * nullable() and list() wrappers, which deal with object braces, JSON null and arrays, so each
 * adapter only handles its own fields. No state lives between calls, and every fromJson starts
 * from fresh locals.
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
import io.zenralio.core.FrameProductionQuery

/**
 * Silences naming and unused-parameter warnings in the adapter bodies below; it has no effect at
 * runtime.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
/**
 * Stateless singleton that only groups the adapters, so one instance can serve any number of
 * parses at once.
 */
object FrameProductionQuery_ResponseAdapter {
  /**
   * Root adapter for the query result; its only field is the nullable frameProduction object.
   */
  object Data : Adapter<FrameProductionQuery.Data> {
    /**
     * The position of each name here is the number its when branch matches on, so reordering or
     * inserting a name means renumbering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("frameProduction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Data {
      // Starts as null and stays null if the response has no frameProduction field, so a missing
      // field and an explicit JSON null give the same result.
      var _frameProduction: FrameProductionQuery.FrameProduction? = null
      // selectName yields the index of the next field whose name is listed. Any other result takes
      // the else branch and ends the loop, which is how the end of the object is detected.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable(), a JSON null here becomes a null frameProduction rather than a
          // parse failure, and obj() consumes the braces around the nested object.
          0 -> _frameProduction = FrameProduction.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop, so the order of fields in the incoming JSON does not matter.
      return FrameProductionQuery.Data(
        frameProduction = _frameProduction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Data
    ) {
      // The field is always written, even when null, since nullable() emits a JSON null instead of
      // skipping the value.
      writer.name("frameProduction")
      FrameProduction.obj().nullable().toJson(writer, customScalarAdapters,
          value.frameProduction)
    }
  }

  /**
   * Holds the three top-level lists of a frame production, and both the lists and their elements
   * may be null.
   */
  object FrameProduction : Adapter<FrameProductionQuery.FrameProduction> {
    val RESPONSE_NAMES: List<String> = listOf("variables", "blocks", "actions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.FrameProduction {
      // Each local stays null unless its field is present, so an omitted list and a JSON null list
      // are indistinguishable afterwards.
      var _variables: List<FrameProductionQuery.Variable?>? = null
      var _blocks: List<FrameProductionQuery.Block?>? = null
      var _actions: List<FrameProductionQuery.Action?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: each element may be null, then the list itself may
          // be null. For example, [{"key":"a"}, null] yields a two-element list holding
          // Variable(key="a", value=null, type=null) and null.
          0 -> _variables = Variable.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _blocks = Block.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _actions = Action.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Uses named arguments, so the order of constructor parameters cannot swap fields.
      return FrameProductionQuery.FrameProduction(
        variables = _variables,
        blocks = _blocks,
        actions = _actions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.FrameProduction
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and a null list is written as JSON
      // null rather than left out.
      writer.name("variables")
      Variable.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.variables)
      writer.name("blocks")
      Block.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.blocks)
      writer.name("actions")
      Action.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.actions)
    }
  }

  /**
   * Three optional strings; none of them is required, so an empty JSON object still produces a
   * Variable with all fields null.
   */
  object Variable : Adapter<FrameProductionQuery.Variable> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Variable {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null
      while (true) {
        // If the same name occurs twice in one object, the later value overwrites the earlier one
        // because each branch simply reassigns.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameProductionQuery.Variable(
        key = _key,
        value = _value,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Variable
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Largest adapter: six optional strings, one optional integer and three nested lists describing
   * a block and its children.
   */
  object Block : Adapter<FrameProductionQuery.Block> {
    /**
     * Ten names mapped to branches 0 through 9. For example, a "position" field makes selectName
     * return 6, which routes the value to NullableIntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "slot", "keyType", "key",
        "visibilityKey", "position", "properties", "data", "slots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Block {
      var _id: String? = null
      var _parentId: String? = null
      var _slot: String? = null
      var _keyType: String? = null
      var _key: String? = null
      var _visibilityKey: String? = null
      var _position: Int? = null
      var _properties: List<FrameProductionQuery.Property?>? = null
      var _data: List<FrameProductionQuery.Data1?>? = null
      var _slots: List<FrameProductionQuery.Slot?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _keyType = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _visibilityKey = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The only integer field in this adapter set; a non-numeric value here fails inside
          // NullableIntAdapter instead of becoming null.
          6 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Properties, data and slots each use their own element adapter, but share the same
          // wrapping of nullable elements inside a nullable list.
          7 -> _properties = Property.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _data = Data1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _slots = Slot.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FrameProductionQuery.Block(
        id = _id,
        parentId = _parentId,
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Block
    ) {
      // Writes all ten fields unconditionally, with nulls written out, so the output always
      // carries the full set of names.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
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
      Property.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.properties)
      writer.name("data")
      Data1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.data)
      writer.name("slots")
      Slot.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.slots)
    }
  }

  /**
   * A keyed property with separate values for desktop, mobile and tablet plus a type, all optional
   * strings.
   */
  object Property : Adapter<FrameProductionQuery.Property> {
    val RESPONSE_NAMES: List<String> = listOf("key", "valueDesktop", "valueMobile",
        "valueTablet", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Property {
      var _key: String? = null
      var _valueDesktop: String? = null
      var _valueMobile: String? = null
      var _valueTablet: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _valueDesktop = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _valueMobile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _valueTablet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameProductionQuery.Property(
        key = _key,
        valueDesktop = _valueDesktop,
        valueMobile = _valueMobile,
        valueTablet = _valueTablet,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Property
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

  /**
   * Same key, value and type fields as Variable, but it builds FrameProductionQuery.Data1, a
   * separate type, so the two adapters cannot be swapped.
   */
  object Data1 : Adapter<FrameProductionQuery.Data1> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Data1 {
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
      return FrameProductionQuery.Data1(
        key = _key,
        value = _value,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Data1
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Wraps a single optional string; an object with no slot field yields Slot(slot = null).
   */
  object Slot : Adapter<FrameProductionQuery.Slot> {
    val RESPONSE_NAMES: List<String> = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Slot {
      var _slot: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameProductionQuery.Slot(
        slot = _slot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Slot
    ) {
      writer.name("slot")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)
    }
  }

  /**
   * An action carries an id, key and event string plus an optional list of triggers, each parsed
   * by the Trigger adapter.
   */
  object Action : Adapter<FrameProductionQuery.Action> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "event", "triggers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Action {
      var _id: String? = null
      var _key: String? = null
      var _event: String? = null
      var _triggers: List<FrameProductionQuery.Trigger?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _event = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Parsing recurses here: each trigger element is handed to Trigger.fromJson, which can
          // fail for the whole response if a required trigger field is missing.
          3 -> _triggers = Trigger.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FrameProductionQuery.Action(
        id = _id,
        key = _key,
        event = _event,
        triggers = _triggers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Action
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("event")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.event)
      writer.name("triggers")
      Trigger.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.triggers)
    }
  }

  /**
   * The only adapter with required fields. keyType and then must be present, while everything else
   * is optional.
   */
  object Trigger : Adapter<FrameProductionQuery.Trigger> {
    val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "keyType", "then",
        "properties", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Trigger {
      var _id: String? = null
      var _parentId: String? = null
      var _keyType: String? = null
      var _then: String? = null
      var _properties: List<FrameProductionQuery.Property1?>? = null
      var _data: List<FrameProductionQuery.Data2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // keyType and then are read with StringAdapter, not NullableStringAdapter, so they are
          // treated as non-null strings.
          2 -> _keyType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _then = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _properties = Property1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _data = Data2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! operators throw a NullPointerException if keyType or then never appeared in the
      // object, because their locals are still null after the loop.
      return FrameProductionQuery.Trigger(
        id = _id,
        parentId = _parentId,
        keyType = _keyType!!,
        then = _then!!,
        properties = _properties,
        data = _data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Trigger
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("keyType")
      // No nullable wrapper is needed on the write side because the model types keyType and then
      // as non-null.
      StringAdapter.toJson(writer, customScalarAdapters, value.keyType)
      writer.name("then")
      StringAdapter.toJson(writer, customScalarAdapters, value.then)
      writer.name("properties")
      Property1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.properties)
      writer.name("data")
      Data2.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.data)
    }
  }

  /**
   * Key, value and type triple attached to a trigger; it has the same shape as Variable and Data1
   * but its own model type.
   */
  object Property1 : Adapter<FrameProductionQuery.Property1> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Property1 {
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
      return FrameProductionQuery.Property1(
        key = _key,
        value = _value,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Property1
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Last of the key, value and type adapters, used for a trigger's data list; all three fields are
   * optional and are written back in the order of RESPONSE_NAMES.
   */
  object Data2 : Adapter<FrameProductionQuery.Data2> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FrameProductionQuery.Data2 {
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
      return FrameProductionQuery.Data2(
        key = _key,
        value = _value,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FrameProductionQuery.Data2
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
