/*
 * Maps Users objects to a 28-column SQLite table keyed by a text ID that the caller supplies.
 * bindValues copies each field into bind slot ordinal + 1 and skips nulls, and the readEntity pair
 * copies cursor columns offset through offset + 27 back in the same order. Most columns are
 * nullable TEXT, TYPE and FREE are nullable INTEGER, S_MONEY is REAL, and A is the only non-key
 * NOT NULL column. Adding or moving a column means changing Properties, createTable, both
 * bindValues overloads and both readEntity methods together, because each relies on the same
 * positions.
 */
package com.example.administrator.yituiguang.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USERS".
*/
public class UsersDao extends AbstractDao<Users, String> {

    public static final String TABLENAME = "USERS";

    /**
     * Properties of entity Users.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes ID the primary key; the ordinals 0 to 27 also serve
         * as cursor positions relative to offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property U_ico = new Property(1, String.class, "u_ico", false, "U_ICO");
        public final static Property Pwd = new Property(2, String.class, "pwd", false, "PWD");
        public final static Property Tel = new Property(3, String.class, "tel", false, "TEL");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property Regdate = new Property(5, String.class, "regdate", false, "REGDATE");
        /**
         * Type and Free use Integer.class rather than int.class, so both the field and its column
         * accept null, unlike A at the end.
         */
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property Free = new Property(7, Integer.class, "free", false, "FREE");
        public final static Property Codes_id = new Property(8, String.class, "codes_id", false, "CODES_ID");
        public final static Property End_date = new Property(9, String.class, "end_date", false, "END_DATE");
        public final static Property Begin_date = new Property(10, String.class, "begin_date", false, "BEGIN_DATE");
        public final static Property Business_scope = new Property(11, String.class, "business_scope", false, "BUSINESS_SCOPE");
        public final static Property Company = new Property(12, String.class, "company", false, "COMPANY");
        public final static Property Principal = new Property(13, String.class, "principal", false, "PRINCIPAL");
        public final static Property Principal_tel = new Property(14, String.class, "principal_tel", false, "PRINCIPAL_TEL");
        public final static Property Intro = new Property(15, String.class, "intro", false, "INTRO");
        public final static Property Invite = new Property(16, String.class, "invite", false, "INVITE");
        public final static Property U_name = new Property(17, String.class, "u_name", false, "U_NAME");
        public final static Property Astrict = new Property(18, String.class, "astrict", false, "ASTRICT");
        public final static Property S = new Property(19, String.class, "s", false, "S");
        /**
         * A Double property maps to a REAL column.
         */
        public final static Property S_money = new Property(20, Double.class, "s_money", false, "S_MONEY");
        public final static Property P_type = new Property(21, String.class, "p_type", false, "P_TYPE");
        public final static Property Qq = new Property(22, String.class, "qq", false, "QQ");
        public final static Property Wx = new Property(23, String.class, "wx", false, "WX");
        public final static Property Signature = new Property(24, String.class, "signature", false, "SIGNATURE");
        public final static Property Ewm = new Property(25, String.class, "ewm", false, "EWM");
        public final static Property Account = new Property(26, String.class, "account", false, "ACCOUNT");
        /**
         * The only primitive property; its column is INTEGER NOT NULL and it is never null on the
         * Java side.
         */
        public final static Property A = new Property(27, int.class, "a", false, "A");
    }


    /**
     * Both constructors pass the config, and optionally the session, straight to AbstractDao.
     */
    public UsersDao(DaoConfig config) {
        super(config);
    }
    
    public UsersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns this into CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column's SQLite type follows its property's Java type: String becomes TEXT, Integer
        // becomes INTEGER and Double becomes REAL. Because ID is PRIMARY KEY NOT NULL, inserting a
        // Users whose id is null fails the constraint, and inserting a duplicate id fails the key.
        db.execSQL("CREATE TABLE " + constraint + "\"USERS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"U_ICO\" TEXT ," + // 1: u_ico
                "\"PWD\" TEXT ," + // 2: pwd
                "\"TEL\" TEXT ," + // 3: tel
                "\"CITY\" TEXT ," + // 4: city
                "\"REGDATE\" TEXT ," + // 5: regdate
                "\"TYPE\" INTEGER ," + // 6: type
                "\"FREE\" INTEGER ," + // 7: free
                "\"CODES_ID\" TEXT ," + // 8: codes_id
                "\"END_DATE\" TEXT ," + // 9: end_date
                "\"BEGIN_DATE\" TEXT ," + // 10: begin_date
                "\"BUSINESS_SCOPE\" TEXT ," + // 11: business_scope
                "\"COMPANY\" TEXT ," + // 12: company
                "\"PRINCIPAL\" TEXT ," + // 13: principal
                "\"PRINCIPAL_TEL\" TEXT ," + // 14: principal_tel
                "\"INTRO\" TEXT ," + // 15: intro
                "\"INVITE\" TEXT ," + // 16: invite
                "\"U_NAME\" TEXT ," + // 17: u_name
                "\"ASTRICT\" TEXT ," + // 18: astrict
                "\"S\" TEXT ," + // 19: s
                "\"S_MONEY\" REAL ," + // 20: s_money
                "\"P_TYPE\" TEXT ," + // 21: p_type
                "\"QQ\" TEXT ," + // 22: qq
                "\"WX\" TEXT ," + // 23: wx
                "\"SIGNATURE\" TEXT ," + // 24: signature
                "\"EWM\" TEXT ," + // 25: ewm
                "\"ACCOUNT\" TEXT ," + // 26: account
                "\"A\" INTEGER NOT NULL);"); // 27: a
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DROP TABLE removes the table with all its rows; with ifExists false, execSQL fails when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USERS\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's DatabaseStatement wrapper; the overload below does the same for
     * Android's SQLiteStatement, and both must keep the same slot order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Users entity) {
        // Clearing first turns every slot skipped below into NULL instead of leaving the previous
        // entity's value bound on the reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Slot numbers are ordinal + 1 because SQL parameters count from 1, so ID at ordinal 0
            // goes to slot 1.
            stmt.bindString(1, id);
        }
 
        String u_ico = entity.getU_ico();
        if (u_ico != null) {
            stmt.bindString(2, u_ico);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(3, pwd);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(4, tel);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String regdate = entity.getRegdate();
        if (regdate != null) {
            stmt.bindString(6, regdate);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is unboxed and widened to long for bindLong, so a type of 3 is bound as
            // 3L; a null type leaves slot 7 NULL.
            stmt.bindLong(7, type);
        }
 
        Integer free = entity.getFree();
        if (free != null) {
            stmt.bindLong(8, free);
        }
 
        String codes_id = entity.getCodes_id();
        if (codes_id != null) {
            // String fields bind as TEXT only when non-null; a null codes_id leaves slot 9 NULL
            // after the clear above.
            stmt.bindString(9, codes_id);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(10, end_date);
        }
 
        String begin_date = entity.getBegin_date();
        if (begin_date != null) {
            stmt.bindString(11, begin_date);
        }
 
        String business_scope = entity.getBusiness_scope();
        if (business_scope != null) {
            stmt.bindString(12, business_scope);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(13, company);
        }
 
        String principal = entity.getPrincipal();
        if (principal != null) {
            stmt.bindString(14, principal);
        }
 
        String principal_tel = entity.getPrincipal_tel();
        if (principal_tel != null) {
            stmt.bindString(15, principal_tel);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(16, intro);
        }
 
        String invite = entity.getInvite();
        if (invite != null) {
            stmt.bindString(17, invite);
        }
 
        String u_name = entity.getU_name();
        if (u_name != null) {
            stmt.bindString(18, u_name);
        }
 
        String astrict = entity.getAstrict();
        if (astrict != null) {
            stmt.bindString(19, astrict);
        }
 
        String s = entity.getS();
        if (s != null) {
            stmt.bindString(20, s);
        }
 
        Double s_money = entity.getS_money();
        if (s_money != null) {
            // s_money is unboxed to double only after the null check, since unboxing null would
            // throw NullPointerException.
            stmt.bindDouble(21, s_money);
        }
 
        String p_type = entity.getP_type();
        if (p_type != null) {
            stmt.bindString(22, p_type);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(23, qq);
        }
 
        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(24, wx);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(25, signature);
        }
 
        String ewm = entity.getEwm();
        if (ewm != null) {
            stmt.bindString(26, ewm);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(27, account);
        }
        // getA returns a primitive int, so slot 28 is bound on every call and the NOT NULL column
        // always receives a value.
        stmt.bindLong(28, entity.getA());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Users entity) {
        // Same clearing as in the other overload, needed for the same reason because Android
        // reuses compiled statements.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String u_ico = entity.getU_ico();
        if (u_ico != null) {
            stmt.bindString(2, u_ico);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(3, pwd);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(4, tel);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String regdate = entity.getRegdate();
        if (regdate != null) {
            stmt.bindString(6, regdate);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Same Integer-to-long widening as above, applied to the SQLiteStatement.
            stmt.bindLong(7, type);
        }
 
        Integer free = entity.getFree();
        if (free != null) {
            stmt.bindLong(8, free);
        }
 
        String codes_id = entity.getCodes_id();
        if (codes_id != null) {
            stmt.bindString(9, codes_id);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(10, end_date);
        }
 
        String begin_date = entity.getBegin_date();
        if (begin_date != null) {
            stmt.bindString(11, begin_date);
        }
 
        String business_scope = entity.getBusiness_scope();
        if (business_scope != null) {
            stmt.bindString(12, business_scope);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(13, company);
        }
 
        String principal = entity.getPrincipal();
        if (principal != null) {
            stmt.bindString(14, principal);
        }
 
        String principal_tel = entity.getPrincipal_tel();
        if (principal_tel != null) {
            stmt.bindString(15, principal_tel);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(16, intro);
        }
 
        String invite = entity.getInvite();
        if (invite != null) {
            stmt.bindString(17, invite);
        }
 
        String u_name = entity.getU_name();
        if (u_name != null) {
            stmt.bindString(18, u_name);
        }
 
        String astrict = entity.getAstrict();
        if (astrict != null) {
            stmt.bindString(19, astrict);
        }
 
        String s = entity.getS();
        if (s != null) {
            stmt.bindString(20, s);
        }
 
        Double s_money = entity.getS_money();
        if (s_money != null) {
            stmt.bindDouble(21, s_money);
        }
 
        String p_type = entity.getP_type();
        if (p_type != null) {
            stmt.bindString(22, p_type);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(23, qq);
        }
 
        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(24, wx);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(25, signature);
        }
 
        String ewm = entity.getEwm();
        if (ewm != null) {
            stmt.bindString(26, ewm);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(27, account);
        }
        // Slot 28 is the last parameter; the statement has exactly 28, one per column.
        stmt.bindLong(28, entity.getA());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and a NULL ID becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Users readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before it is read, so a NULL TYPE becomes a
        // null Integer rather than a number, and only A at offset + 27 is read without that test.
        // With offset 5, for example, id comes from column 5 and a from column 32.
        Users entity = new Users( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // u_ico
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pwd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // regdate
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // free
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // codes_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // end_date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // begin_date
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // business_scope
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // company
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // principal
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // principal_tel
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // intro
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // invite
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // u_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // astrict
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // s
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // s_money
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // p_type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // qq
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // wx
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // signature
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ewm
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // account
            cursor.getInt(offset + 27) // a
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Users entity, int offset) {
        // Overwrites every field of an existing instance from the row at offset, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setU_ico(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegdate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getInt's result is boxed into Integer for setType, while NULL stays null.
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFree(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCodes_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEnd_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBegin_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBusiness_scope(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCompany(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrincipal(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrincipal_tel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIntro(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setInvite(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setU_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAstrict(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setS(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setS_money(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setP_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setQq(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWx(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSignature(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEwm(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAccount(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // A is read with getInt and no isNull test, relying on its NOT NULL column.
        entity.setA(cursor.getInt(offset + 27));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Users entity, long rowId) {
        // The string id is the key, so the rowId that SQLite reports is ignored and the entity is
        // not changed.
        return entity.getId();
    }
    
    @Override
    public String getKey(Users entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Users entity) {
        // A Users whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Users entities may be updated, as every DAO in
        // this package does.
        return true;
    }
    
}
