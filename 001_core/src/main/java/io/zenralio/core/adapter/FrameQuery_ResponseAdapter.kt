/*
 * Converts the JSON response of FrameQuery into its Kotlin model tree and back, with one Apollo
 * Adapter object per model type. Reading starts at Data, which delegates to Frame; Frame then fans
 * out to Variable, Block and Action, and those descend further to Property, Data1, Slot, Trigger,
 * Property1 and Data2. Each fromJson walks the current object's keys through selectName,
 * collecting values into local nullable variables before calling the model constructor, so key
 * order in the input does not matter. Each toJson writes every field in the fixed RESPONSE_NAMES
 * order, including null ones. The adapters share no mutable state; each call works only on its
 * reader or writer.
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
 * Groups the nested adapters under one object so that sibling adapters can refer to each other by
 * short name, for example Frame referring to Block.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FrameQuery_ResponseAdapter {
  /**
   * Root adapter: the response holds a single, possibly null, frame object.
   */
  object Data : Adapter<FrameQuery.Data> {
    /**
     * Called with the reader already inside the object, because obj() wraps every nested use with
     * the begin/end object calls; the root call is made by the caller in the same way.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Data {
      // Stays null when the "frame" key is absent, so a missing key and an explicit JSON null give
      // the same result.
      var _frame: FrameQuery.Frame? = null
      // Loops once per recognised key; any result from selectName that is not a listed index ends
      // the loop, which is how the end of the object stops the read.
      while (true) {
        // The when branch numbers are positions in RESPONSE_NAMES, so reordering that list without
        // renumbering the branches would put values into the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _frame = Frame.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop, since keys may arrive in any order and each must be collected
      // first.
      return FrameQuery.Data(
        frame = _frame
      )
    }

    /**
     * Writes the key even when value.frame is null; the nullable wrapper then emits a JSON null
     * rather than skipping the field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Data) {
      writer.name("frame")
      Frame.obj().nullable().toJson(writer, customScalarAdapters, value.frame)
    }

    /**
     * Key lookup table for selectName; index 0 is "frame".
     */
    val RESPONSE_NAMES: List<String> = listOf("frame")
  }

  /**
   * Each of the three collections is a nullable list of nullable elements, matching the List<X?>?
   * fields of FrameQuery.Frame.
   */
  object Frame : Adapter<FrameQuery.Frame> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Frame {
      var _variables: List<FrameQuery.Variable?>? = null
      var _blocks: List<FrameQuery.Block?>? = null
      var _actions: List<FrameQuery.Action?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read as: optional array, each element optional, each element an object parsed by
          // Variable. For example, {"variables":[{"key":"a"},null]} yields [Variable(key="a",
          // value=null, type=null), null], and blocks and actions stay null.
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
     * Field order here matches RESPONSE_NAMES, so a written frame can be read back by the same
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Frame) {
      writer.name("variables")
      Variable.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variables)
      writer.name("blocks")
      Block.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.blocks)
      writer.name("actions")
      Action.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.actions)
    }

    /**
     * Indices 0, 1 and 2 map to the branches of fromJson above.
     */
    val RESPONSE_NAMES: List<String> = listOf("variables", "blocks", "actions")
  }

  /**
   * Three optional strings. When a key appears twice in the input, the later value overwrites the
   * earlier one because each branch simply reassigns.
   */
  object Variable : Adapter<FrameQuery.Variable> {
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Variable) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Same three keys as Data1, Property1 and Data2, though each adapter builds its own model
     * type.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")
  }

  /**
   * The largest adapter: six optional strings, one optional integer and three nested optional
   * lists.
   */
  object Block : Adapter<FrameQuery.Block> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Block {
      var _id: String? = null
      var _parentId: String? = null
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
          2 -> _slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _keyType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _visibilityKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Index 6 ("position") is the only integer field in the file; it is read with
          // NullableIntAdapter, so a JSON null becomes a Kotlin null.
          6 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Indices 7 to 9 each descend into a child adapter with the same
          // obj/nullable/list/nullable chain used in Frame.
          7 -> _properties = Property.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Data1 is used here, not the top-level Data adapter; the two build different model
          // types.
          8 -> _data = Data1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _slots = Slot.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is optional, so a block object with none of these keys still builds, with all
      // fields null.
      return FrameQuery.Block(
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

    /**
     * Emits all ten keys in RESPONSE_NAMES order, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Block) {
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
      Property.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
      writer.name("data")
      Data1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
      writer.name("slots")
      Slot.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.slots)
    }

    /**
     * Ten entries; indices 0 to 9 must stay aligned with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "slot", "keyType", "key", "visibilityKey", "position", "properties", "data", "slots")
  }

  /**
   * Holds one key with three separate optional value strings plus a type, each read and written as
   * an independent string.
   */
  object Property : Adapter<FrameQuery.Property> {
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
      return FrameQuery.Property(
        key = _key,
        valueDesktop = _valueDesktop,
        valueMobile = _valueMobile,
        valueTablet = _valueTablet,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Property) {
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

    /**
     * Five entries, matching branches 0 to 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "valueDesktop", "valueMobile", "valueTablet", "type")
  }

  /**
   * Same shape and logic as Variable, but constructs FrameQuery.Data1 for the data list of a
   * Block.
   */
  object Data1 : Adapter<FrameQuery.Data1> {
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Data1) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")
  }

  /**
   * Wraps a single optional string; Block.slots is a list of these objects, not a list of plain
   * strings.
   */
  object Slot : Adapter<FrameQuery.Slot> {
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Slot) {
      writer.name("slot")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)
    }

    /**
     * Only index 0 exists, so any other selectName result ends the read.
     */
    val RESPONSE_NAMES: List<String> = listOf("slot")
  }

  /**
   * Nests a trigger list using the same optional-list pattern, so reading an action recurses into
   * Trigger for each non-null element.
   */
  object Action : Adapter<FrameQuery.Action> {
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
          // Index 3 hands off to Trigger; failures inside Trigger propagate out through this call.
          3 -> _triggers = Trigger.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FrameQuery.Action(
        id = _id,
        key = _key,
        event = _event,
        triggers = _triggers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Action) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("event")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.event)
      writer.name("triggers")
      Trigger.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.triggers)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "key", "event", "triggers")
  }

  /**
   * The only adapter in this file with required fields: keyType and then are read with
   * StringAdapter rather than NullableStringAdapter.
   */
  object Trigger : Adapter<FrameQuery.Trigger> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FrameQuery.Trigger {
      var _id: String? = null
      var _parentId: String? = null
      var _keyType: String? = null
      var _then: String? = null
      var _properties: List<FrameQuery.Property1?>? = null
      var _data: List<FrameQuery.Data2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter expects a present string value here; only the other four fields accept
          // null.
          2 -> _keyType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _then = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _properties = Property1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _data = Data2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "keyType" or "then" never appeared, the local stays null and !! throws
      // NullPointerException. Nothing here catches it, so one incomplete trigger fails the whole
      // surrounding parse back up to Data.
      return FrameQuery.Trigger(
        id = _id,
        parentId = _parentId,
        keyType = _keyType!!,
        then = _then!!,
        properties = _properties,
        data = _data
      )
    }

    /**
     * Writes keyType and then with StringAdapter, matching their non-null types in the model.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Trigger) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("keyType")
      StringAdapter.toJson(writer, customScalarAdapters, value.keyType)
      writer.name("then")
      StringAdapter.toJson(writer, customScalarAdapters, value.then)
      writer.name("properties")
      Property1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
      writer.name("data")
      Data2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * Six entries; "keyType" at index 2 and "then" at index 3 are the required ones.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "keyType", "then", "properties", "data")
  }

  /**
   * Same three optional keys as Variable, but builds FrameQuery.Property1, the property type used
   * inside triggers rather than blocks.
   */
  object Property1 : Adapter<FrameQuery.Property1> {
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Property1) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")
  }

  /**
   * Same three optional keys again, building FrameQuery.Data2 for the data list of a Trigger.
   */
  object Data2 : Adapter<FrameQuery.Data2> {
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

    /**
     * Writes the fields in the same key, value, type order that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FrameQuery.Data2) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Indices 0 to 2 match the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")
  }
}
