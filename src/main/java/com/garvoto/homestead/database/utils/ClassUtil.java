/*
 * Reflection helpers that map a class's instance fields to SQLite column types and copy values
 * between objects, Cursor rows and ContentValues, matching columns to fields by name.
 * getDeclaredFieldsMap walks the class chain and caches the result per class name in a static map
 * that the other lookups reuse. eachField type-checks each field through getFiledType before its
 * callback, and getFields and getFieldValues build on it; putFieldValue turns field values into
 * ContentValues, and createObjects fills new instances from cursor rows. Every method, lambdas
 * included, first offers the call to Robust's PatchProxy and returns the patch result when it is
 * supported.
 */
package com.garvoto.homestead.database.utils;

import android.content.ContentValues;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类工具类定义了反射的一些常用操作，
 */
public final class ClassUtil {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * These are byte[].class and Byte[].class, taken from throwaway arrays; the array contents do
	 * not matter.
	 */
	private static final Class bin1 = (new byte[] { (byte) 0, (byte) 1 })
			.getClass();
	private static final Class bin2 = (new Byte[] { (byte) 0, (byte) 1 })
			.getClass();

	/**
	 * Keyed by class name; a class's entry is built once and the same HashMap is returned on every
	 * later call, so callers must not modify it.
	 */
	private static HashMap<String, HashMap<String, Field>> fieldMap = new HashMap<String, HashMap<String, Field>>();

	/**
	 * 获取类的非静态成员字段(含父类)，同名字段以父类为准，结果按类名缓存
	 * 
	 * @param claz
	 * @return
	 */
	public static Map<String, Field> getDeclaredFieldsMap(Class claz) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{claz}, null, changeQuickRedirect, true, 1121, new Class[]{Class.class}, Map.class);
		if (proxy.isSupported) {
			return (Map<String, Field>)proxy.result;
		}
		if(claz == null){
			return null;
		}
		// The name is kept before the loop because claz is reassigned to each superclass during
		// the walk.
		String claz_name = claz.getName();
		if (!fieldMap.containsKey(claz.getName())) {
			HashMap<String, Field> fields = new HashMap<>();
			// Subclass fields are put first and superclass fields later, so with B extends A both
			// declaring name, A's field replaces B's. claz must be a class whose chain reaches
			// Object; for an interface getSuperclass() returns null and the next equals call
			// throws NullPointerException. Object.class itself gives an empty map.
			while (!claz.equals(Object.class)) {
				Field[] fs = claz.getDeclaredFields();
				for (Field f : fs) {
					if(!Modifier.isStatic(f.getModifiers())){
						fields.put(f.getName(), f);
					}
				}
				claz = claz.getSuperclass(); // 得到父类,然后赋给自己
			}
			fieldMap.put(claz_name, fields);
		}
		return fieldMap.get(claz_name);
	}

	/**
	 * 获取类的成员
	 * 
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Collection<Field> getDeclaredFields(Class clazz) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, 1122, new Class[]{Class.class}, Collection.class);
		if (proxy.isSupported) {
			return (Collection<Field>)proxy.result;
		}
		Map<String, Field> map = getDeclaredFieldsMap(clazz);
		if(map == null){
			return null;
		}
		// A live view of the cached map's values, in HashMap order rather than declaration order.
		return map.values();
	}

	/**
	 * 处理类中每个属性信息，字段名和字段类型名
	 * 
	 * @param clazz
	 * @param listener
	 */
	public static void eachField(Class clazz, IOnEachField listener) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz, listener}, null, changeQuickRedirect, true, 1123, new Class[]{Class.class, IOnEachField.class}, void.class);
		if (proxy.isSupported) {
			return;
		}
		if(listener == null) return;
		// clazz must not be null: getDeclaredFields then returns null and this loop throws
		// NullPointerException.
		for (Field field : getDeclaredFields(clazz)) {
			Type type= field.getGenericType();
			String ctype = getFiledType(type);
			// Any field getFiledType does not know, such as a boolean or a List field, aborts the
			// whole walk; fields after one where the listener returned false are never checked.
			if (ctype == null) {
				String name = field.getName();
				throw new IllegalArgumentException(clazz.getName()+"中存在未定义类型"+type.toString()+"的成员"+ name + "，可以选择增加支持的数据类型，或修改成员定义");
			}
			if (!listener.onEach(field, ctype))
				break;
		}
	}

	/**
	 * 获取字段的类型
	 * 
	 * @param type
	 * @return
	 */
	public static String getFiledType(Type type) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 1124, new Class[]{Type.class}, String.class);
		if (proxy.isSupported) {
			return (String)proxy.result;
		}
		// Long and long both map to INTEGER, while float and double return lowercase names that
		// getFieldValue's switch matches exactly; boolean, short, char and byte fields get null.
		if(type.equals(Integer.class) || type.equals(int.class) || type.equals(Long.class) || type.equals(long.class)){
			// INTEGER类型定义Integer，int，Long，long
			return "INTEGER";
		} else if(type.equals(Float.class) || type.equals(float.class)){
			return "float";
		}else if(type.equals(Double.class) || type.equals(double.class)){
			return "double";
		} else if(type.equals(String.class)){
			return "TEXT";
		} else if(type.equals(bin1) || type.equals(bin2)){
			return "BLOB";
		}
		return null;
	}

	/**
	 * 根据类型和游标值
	 * 
	 * @param type
	 * @param name
	 * @param cursor
	 * @return
	 */
	public static Object getCursorValue(Type type, String name, Cursor cursor) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, name, cursor}, null, changeQuickRedirect, true, 1125, new Class[]{Type.class, String.class, Cursor.class}, Object.class);
		if (proxy.isSupported) {
			return (Object)proxy.result;
		}
		// Unlike getFiledType, int and long are split here so long fields are read with getLong
		// and keep their full range; the column is found by the field's name.
		if(type.equals(Integer.class) || type.equals(int.class)){
			return cursor.getInt(cursor.getColumnIndex(name));
		}else if(type.equals(Long.class) || type.equals(long.class)){
			return cursor.getLong(cursor.getColumnIndex(name));
		}else if(type.equals(Float.class) || type.equals(float.class)){
			return cursor.getFloat(cursor.getColumnIndex(name));
		} else if(type.equals(Double.class) || type.equals(double.class)){
			return cursor.getDouble(cursor.getColumnIndex(name));
		}else if(type.equals(String.class)){
			return cursor.getString(cursor.getColumnIndex(name));
		} else if(type.equals(bin1) || type.equals(bin2)){
			return cursor.getBlob(cursor.getColumnIndex(name));
		}
		return null;
	}

	/**
	 * 获取类属性字段名和字段类型
	 * 
	 * @param clazz
	 * @return
	 */
	public static Map<String, String> getFields(Class clazz) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, 1126, new Class[]{Class.class}, Map.class);
		if (proxy.isSupported) {
			return (Map<String, String>)proxy.result;
		}
		// This local map shadows the static cache; it maps each field name to its column type, so
		// a long id field gives id to INTEGER.
		final HashMap<String, String> fieldMap = new HashMap<String, String>();
		eachField(clazz, (field, filedType) -> {
			PatchProxyResult proxy_ = PatchProxy.proxy(new Object[]{fieldMap, field, filedType}, null, changeQuickRedirect, true, 1133, new Class[]{HashMap.class, Field.class, String.class}, boolean.class);
			if (proxy_.isSupported) {
				return (boolean)proxy_.result;
			}
			fieldMap.put(field.getName(), filedType);
			return true;
		});
		return fieldMap;
	}

	/**
	 * 获取对象的字段名和字段值
	 * 
	 * @param object
	 * @return
	 */
	public static <T> Map<String, Object> getFieldValues(final T object) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 1127, new Class[]{Object.class}, Map.class);
		if (proxy.isSupported) {
			return (Map<String, Object>)proxy.result;
		}
		Class clazz = object.getClass();
		final HashMap<String, Object> fieldMap = new HashMap<>();
		eachField(clazz, (field, filedType) -> {

			PatchProxyResult proxy_ = PatchProxy.proxy(new Object[]{fieldMap, object, field, filedType}, null, changeQuickRedirect, true, 1132, new Class[]{HashMap.class, Object.class, Field.class, String.class}, boolean.class);
			if (proxy_.isSupported) {
				return (boolean)proxy_.result;
			}
			// Needed to read private fields; Field.get boxes primitives, so an int field arrives
			// as an Integer.
			field.setAccessible(true);
			try {
				fieldMap.put(field.getName(), field.get(object));
			} catch (IllegalAccessException e) {
				// On failure that field is left out of the map and the walk continues.
				e.printStackTrace();
			}
			return true;
		});
		return fieldMap;
	}

	public static <T> T createObject(Class<T> clazz, Cursor cursor) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz, cursor}, null, changeQuickRedirect, true, 1128, new Class[]{Class.class, Cursor.class}, Object.class);
		if (proxy.isSupported) {
			return (T)proxy.result;
		}
		// Uses the cached field map directly, so unlike eachField it does not reject unsupported
		// field types; getCursorValue returns null for them.
		Map<String, Field> fieldMap = getDeclaredFieldsMap(clazz);
		try {
			// Needs an accessible no-argument constructor; any exception here or below, such as
			// setting that null into a primitive field, is printed and the method returns null.
			T domain = clazz.newInstance();
			Iterator<Map.Entry<String, Field>> iterator = fieldMap.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry<String, Field> entry = iterator.next();
				Field field = entry.getValue();
				field.setAccessible(true);
				String fieldType = getFiledType(field.getGenericType());
				field.set(domain, getCursorValue(field.getGenericType(), entry.getKey(), cursor));
			}
			return domain;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static <T> List<T> createObjects(Class<T> clazz, Cursor cursor) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz, cursor}, null, changeQuickRedirect, true, 1129, new Class[]{Class.class, Cursor.class}, List.class);
		if (proxy.isSupported) {
			return (List<T>)proxy.result;
		}
		List<T> list = new ArrayList<T>();
		// moveToNext starts from the cursor's current position, so a fresh cursor at -1 yields
		// every row and an already moved one only the rest; a row that fails to convert adds null
		// to the list.
		while (cursor.moveToNext()){
			list.add(createObject(clazz, cursor));
		}
		return list;
	}
	
	public static Object getFieldValue(String name, String fieldType, Cursor cursor){
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, fieldType, cursor}, null, changeQuickRedirect, true, 1130, new Class[]{String.class, String.class, Cursor.class}, Object.class);
		if (proxy.isSupported) {
			return (Object)proxy.result;
		}
		// fieldType must be one of getFiledType's strings; a null fieldType makes the switch throw
		// NullPointerException and an unknown one returns null. INTEGER is read with getInt, so
		// unlike getCursorValue it does not use getLong.
		switch (fieldType) {
            case "TEXT": {
                return cursor.getString(cursor.getColumnIndex(name));
            }
            case "BLOB": {
                return cursor.getBlob(cursor.getColumnIndex(name));
            }
            case "INTEGER": {
                return cursor.getInt(cursor.getColumnIndex(name));
            }
            case "double": {
                return cursor.getDouble(cursor.getColumnIndex(name));
            }
            case "float": {
                return cursor.getFloat(cursor.getColumnIndex(name));
            }
            default:
                break;
        }
		return null;
	}

	public static <T> ContentValues putFieldValue(T object) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 1131, new Class[]{Object.class}, ContentValues.class);
		if (proxy.isSupported) {
			return (ContentValues)proxy.result;
		}
		Class clazz = object.getClass();
		ContentValues values = new ContentValues();
		Map<String, Object> fieldMap = getFieldValues(object);
		Iterator<Map.Entry<String, Object>> iterator = fieldMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String, Object> entry = iterator.next();
			// 忽略ID字段
			if(entry.getKey().equals("id")){
				continue;
			}
			Object value = entry.getValue();
			// Null values become SQL NULL instead of being dropped, so the column is still
			// written.
			if (value == null) {
				values.putNull(entry.getKey());
				continue;
			}
			// Values arrive boxed from Field.get, so an int field is matched here as Integer.
			if (value.getClass() == int.class || value.getClass() == Integer.class) {
				values.put(entry.getKey(), (Integer) value);
			} else if (value.getClass() == long.class || value.getClass() == Long.class) {
				values.put(entry.getKey(), (Long) value);
			} else if (value.getClass() == float.class || value.getClass() == Float.class) {
				values.put(entry.getKey(), (Float) value);
			} else if (value.getClass() == double.class || value.getClass() == Double.class) {
				values.put(entry.getKey(), (Double) value);
			} else if (value.getClass() == bin1) {
				values.put(entry.getKey(), (byte[]) value);
			} else if (value.getClass() == bin2) {
				// ContentValues only takes a primitive byte[], so a Byte[] is copied element by
				// element; a null element fails on unboxing with NullPointerException.
				Byte[] bytes = (Byte[]) value;
				byte[] bytes2 = new byte[bytes.length];
				for(int i = 0, len = bytes.length; i < len; i++){
					bytes2[i] = bytes[i];
				}
				values.put(entry.getKey(), bytes2);
			} else if (value.getClass() == String.class) {
				values.put(entry.getKey(), (String) value);
			} else {
				throw new IllegalArgumentException(clazz.getName()+"中存在未定义类型"+clazz.getName()+"的成员"+ entry.getKey()+"，可以选择增加支持的数据类型，或修改成员定义");
			}
		}
		return values;
	}

	/**
	 * 字段处理接口，遍历所有成员时回调
	 * 
	 * 
	 */
	public interface IOnEachField {
		/**
		 * 返回true继续遍历；false中断遍历。
		 * 
		 * @param field
		 * @param type
		 * @return
		 */
		boolean onEach(Field field, String type);
	}
}
