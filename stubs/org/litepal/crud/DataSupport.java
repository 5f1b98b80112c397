// Stand-in for LitePal 1.x (not served): each model class is kept in an SQLite table of its own, one column a field
// (String, int, long, boolean, double), in the database litepal.db; save() inserts, where(..).find(Class) reads.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<>();

    /**
     * LitePal saves an already saved model again by updating its row and gives the model its id.
     * Here every call inserts a new row, even for the same object, and no id is written back to
     * the model.
     */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return db.insert(table(getClass()), null, values) != -1;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = database(modelClass);
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table(modelClass), null, conditions.length > 0 ? conditions[0] : null, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column < 0 || cursor.isNull(column)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(model, cursor.getString(column));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(column));
                    } else if (type == long.class || type == Long.class) {
                        field.set(model, cursor.getLong(column));
                    } else if (type == boolean.class || type == Boolean.class) {
                        // A float field is written as REAL by save but is never set here when read
                        // back, so it keeps its default value. LitePal reads float fields back as
                        // well.
                        field.set(model, cursor.getInt(column) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(model, cursor.getDouble(column));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    private static SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            // The database name and version are fixed here, and tables are made lazily, once per
            // class. LitePal takes the database name and version from litepal.xml instead.
            helper = new SQLiteOpenHelper(LitePal.getContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(modelClass);
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
            List<Field> fields = fields(modelClass);
            for (int i = 0; i < fields.size(); i++) {
                Class<?> type = fields.get(i).getType();
                boolean integer = type == int.class || type == long.class || type == boolean.class
                        || type == Integer.class || type == Long.class || type == Boolean.class;
                boolean real = type == double.class || type == Double.class || type == float.class;
                sql.append(i == 0 ? "" : ", ").append(fields.get(i).getName()).append(integer ? " INTEGER" : real ? " REAL" : " TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
