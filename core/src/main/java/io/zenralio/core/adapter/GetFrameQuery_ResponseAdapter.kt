/*
 * Turns the JSON response of GetFrameQuery into its model classes and writes those models back out
 * as JSON. Data reads the single getFrame field through GetFrame. GetFrame hands its list fields
 * to RouteArgument, Variable, Block and Magic; Block passes its properties to Property, and Magic
 * passes its triggers to Trigger, which passes its own properties to Property1. Each fromJson
 * keeps one local per field, fills it when selectName reports a matching key, and builds the model
 * after the loop ends. Each toJson writes names and values in a fixed order and shares no state
 * with the reading side.
 */
package io.zenralio.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import io.zenralio.core.GetFrameQuery

/**
 * Holds one stateless adapter object per model type, so the nested adapters can be referenced
 * directly, as in GetFrame.obj(), without any instance setup.
 */
public object GetFrameQuery_ResponseAdapter {
  public object Data : Adapter<GetFrameQuery.Data> {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches of the when in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getFrame")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.Data {
      // Stays null when the key is absent, so a response with no getFrame still yields Data, with
      // getFrame set to null instead of failing.
      var _getFrame: GetFrameQuery.GetFrame? = null

      // Each selectName call moves to the next key and returns its index in RESPONSE_NAMES; any
      // result without a branch ends the loop, and the model is built from whatever was collected
      // by then.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the object braces around GetFrame's field reading, and nullable() turns
          // a JSON null into a null value instead of calling GetFrame.
          0 -> _getFrame = GetFrame.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFrameQuery.Data(
        getFrame = _getFrame
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.Data,
    ) {
      writer.name("getFrame")
      // Mirrors the reading side, so a null getFrame is written as a JSON null under the same key.
      GetFrame.obj().nullable().toJson(writer, customScalarAdapters, value.getFrame)
    }
  }

  public object GetFrame : Adapter<GetFrameQuery.GetFrame> {
    /**
     * Indices 0 to 8 map onto the branches below; for example, the key "isStarter" is at index 4
     * and is read as a nullable Boolean.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "route", "frameType",
        "isStarter", "routeArguments", "variables", "blocks", "magics")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.GetFrame {
      var _id: String? = null
      var _name: String? = null
      var _route: String? = null
      var _frameType: String? = null
      var _isStarter: Boolean? = null
      var _routeArguments: List<GetFrameQuery.RouteArgument?>? = null
      var _variables: List<GetFrameQuery.Variable?>? = null
      var _blocks: List<GetFrameQuery.Block?>? = null
      var _magics: List<GetFrameQuery.Magic?>? = null

      // For input {"route":"/home","blocks":null}, selectName gives 2 and then 7, so _route
      // becomes "/home" and _blocks stays null, as does every field that never appeared.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _route = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _frameType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isStarter = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from left to right: each element is an object, any element may be null,
          // the elements form a list, and the whole list may be null, which matches
          // List<RouteArgument?>?.
          5 -> _routeArguments =
              RouteArgument.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _variables =
              Variable.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _blocks =
              Block.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _magics =
              Magic.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Passes every local straight through with no defaults, so absent and explicitly null keys
      // produce the same model.
      return GetFrameQuery.GetFrame(
        id = _id,
        name = _name,
        route = _route,
        frameType = _frameType,
        isStarter = _isStarter,
        routeArguments = _routeArguments,
        variables = _variables,
        blocks = _blocks,
        magics = _magics
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.GetFrame,
    ) {
      // Keys go out in the same order as RESPONSE_NAMES, and every key is written even when its
      // value is null, so the output always has all nine names.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("route")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.route)
      writer.name("frameType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.frameType)
      writer.name("isStarter")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStarter)
      writer.name("routeArguments")
      // Uses the same adapter chain as the reading side, so a null list and null elements are each
      // written as JSON null.
      RouteArgument.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.routeArguments)
      writer.name("variables")
      Variable.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variables)
      writer.name("blocks")
      Block.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.blocks)
      writer.name("magics")
      Magic.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.magics)
    }
  }

  public object RouteArgument : Adapter<GetFrameQuery.RouteArgument> {
    /**
     * Only "name" is recognized, so a route argument object produces a model with at most this one
     * value.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.RouteArgument {
      var _name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFrameQuery.RouteArgument(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.RouteArgument,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Variable : Adapter<GetFrameQuery.Variable> {
    /**
     * Variable, Property and Property1 share this three-key shape but build different model types,
     * so each keeps its own list and branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.Variable {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The value key is read as a nullable string like the others, so any non-string JSON
          // here is not converted by this adapter.
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFrameQuery.Variable(
        key = _key,
        value = _value,
        type = _type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.Variable,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object Block : Adapter<GetFrameQuery.Block> {
    /**
     * jsonPath sits at index 6, after the properties list; moving any name here shifts the indices
     * the branches below depend on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "keyType", "key",
        "visibilityKey", "properties", "jsonPath")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.Block {
      var _id: String? = null
      var _parentId: String? = null
      var _keyType: String? = null
      var _key: String? = null
      var _visibilityKey: String? = null
      var _properties: List<GetFrameQuery.Property?>? = null
      var _jsonPath: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _keyType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _visibilityKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Block properties are read with Property, whereas trigger properties use Property1,
          // even though both have the same keys.
          5 -> _properties =
              Property.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _jsonPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFrameQuery.Block(
        id = _id,
        parentId = _parentId,
        keyType = _keyType,
        key = _key,
        visibilityKey = _visibilityKey,
        properties = _properties,
        jsonPath = _jsonPath
      )
    }

    /**
     * Writes the seven keys in list order; the surrounding braces come from the obj() wrapper used
     * by GetFrame's blocks chain.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.Block,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("keyType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyType)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("visibilityKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.visibilityKey)
      writer.name("properties")
      Property.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
      writer.name("jsonPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jsonPath)
    }
  }

  /**
   * Builds GetFrameQuery.Property for Block; every field is optional, so an empty JSON object
   * gives a Property whose three values are all null.
   */
  public object Property : Adapter<GetFrameQuery.Property> {
    public val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.Property {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFrameQuery.Property(
        key = _key,
        value = _value,
        type = _type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.Property,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object Magic : Adapter<GetFrameQuery.Magic> {
    /**
     * Of the four keys, only triggers holds nested objects; the other three are nullable strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "key", "event", "triggers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.Magic {
      var _id: String? = null
      var _key: String? = null
      var _event: String? = null
      var _triggers: List<GetFrameQuery.Trigger?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _event = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each trigger goes through Trigger, so one trigger that lacks keyType or then makes the
          // whole Magic, and the response around it, fail to parse.
          3 -> _triggers =
              Trigger.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Passes the locals through unchanged; a Magic with no triggers key gets triggers set to
      // null, not an empty list.
      return GetFrameQuery.Magic(
        id = _id,
        key = _key,
        event = _event,
        triggers = _triggers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.Magic,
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

  public object Trigger : Adapter<GetFrameQuery.Trigger> {
    /**
     * Indices 2 and 3, keyType and then, are the only fields in this file read with the non-null
     * StringAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "keyType", "then",
        "properties")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.Trigger {
      var _id: String? = null
      var _parentId: String? = null
      var _keyType: String? = null
      var _then: String? = null
      var _properties: List<GetFrameQuery.Property1?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter is used because the model declares keyType non-null, unlike the id and
          // parentId fields around it.
          2 -> _keyType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _then = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _properties =
              Property1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If keyType or then never appeared, the !! below throws NullPointerException here, so the
      // required keys are only checked after the whole object has been scanned.
      return GetFrameQuery.Trigger(
        id = _id,
        parentId = _parentId,
        keyType = _keyType!!,
        then = _then!!,
        properties = _properties
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.Trigger,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("keyType")
      // Writes keyType with no null branch; the model's non-null type is what ensures a value is
      // present.
      StringAdapter.toJson(writer, customScalarAdapters, value.keyType)
      writer.name("then")
      StringAdapter.toJson(writer, customScalarAdapters, value.then)
      writer.name("properties")
      // Trigger properties are written with Property1, matching the adapter used to read them.
      Property1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
    }
  }

  public object Property1 : Adapter<GetFrameQuery.Property1> {
    /**
     * Same keys as Property and Variable, but this list belongs to Property1, which Trigger alone
     * uses.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "value", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFrameQuery.Property1 {
      var _key: String? = null
      var _value: String? = null
      var _type: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values may be null; an empty properties element object yields Property1(null,
      // null, null).
      return GetFrameQuery.Property1(
        key = _key,
        value = _value,
        type = _type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFrameQuery.Property1,
    ) {
      // Writes the three keys in the order of RESPONSE_NAMES, so the output reads back through the
      // same branch indices.
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
