package com.peldavik.multibase.network.data.response;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * fastjson（ApiClient2 的转换器）读 BaseResponse、BaseListResponse：这两个 Kotlin 类没有 kotlin-reflect 时
 * fastjson 建不了，这里按字段读出后经构造方法创建，data、list 按声明的类型参数解析
 */
public class ResponseDeserializer implements ObjectDeserializer {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject json = parser.parseObject();
        if (json == null) {
            return null;
        }
        Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        if (TypeUtils.getClass(type) == BaseListResponse.class) {
            List<Object> list = json.getObject("list", new ParameterizedTypeImpl(new Type[]{item}, null, List.class));
            return (T) new BaseListResponse<>(json.getIntValue("total"), list);
        }
        return (T) new BaseResponse<>(json.getIntValue("code"), json.getString("msg"), json.getObject("data", item));
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LBRACE;
    }
}
