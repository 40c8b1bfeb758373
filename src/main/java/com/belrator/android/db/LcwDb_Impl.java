/*
 * Defines a Room database of eleven tables, each with an `id` INTEGER NOT NULL primary key and one
 * or more nullable TEXT columns. `createOpenHelper` wraps a `RoomOpenHelper` delegate at schema
 * version 5 that can create, drop and validate those tables, and hands it to the configured SQLite
 * helper factory. When the database opens, the delegate stores the connection and starts the
 * invalidation tracker, which watches the same eleven tables. The DAO getters then build one DAO
 * per type on first use, each bound to this database object, and reuse it afterwards.
 */
package com.belrator.android.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.belrator.android.db.dao.AccountModelDao;
import com.belrator.android.db.dao.AccountModelDaoImpl;
import com.belrator.android.db.dao.AddressModelDao;
import com.belrator.android.db.dao.AddressModelDaoImpl;
import com.belrator.android.db.dao.BankAccountModelDao;
import com.belrator.android.db.dao.BankAccountModelDaoImpl;
import com.belrator.android.db.dao.BankAccountOptionsDao;
import com.belrator.android.db.dao.BankAccountOptionsDaoImpl;
import com.belrator.android.db.dao.ContactSubjectDao;
import com.belrator.android.db.dao.ContactSubjectDaoImpl;
import com.belrator.android.db.dao.CreditCardPaymentDao;
import com.belrator.android.db.dao.CreditCardPaymentDaoImpl;
import com.belrator.android.db.dao.CustomerAddressDao;
import com.belrator.android.db.dao.CustomerAddressDaoImpl;
import com.belrator.android.db.dao.HomePageCategoryDao;
import com.belrator.android.db.dao.HomePageCategoryDaoImpl;
import com.belrator.android.db.dao.ProductSizeDao;
import com.belrator.android.db.dao.ProductSizeDaoImpl;
import com.belrator.android.db.dao.ProductsFilterDao;
import com.belrator.android.db.dao.ProductsFilterDaoImpl;
import com.belrator.android.db.dao.SearchInStoreDao;
import com.belrator.android.db.dao.SearchInStoreDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of `LcwDb` that supplies the schema, the open helper, the invalidation tracker
 * and the eleven DAO getters. Each DAO field below starts null and is filled at most once by its
 * getter.
 */
public class LcwDb_Impl extends LcwDb {
    /**
     * Cached DAO instance, null until `getHomePageCategoryDao` first runs. It is `volatile` so the
     * getter's unlocked null check sees a fully built object written by another thread.
     */
    private volatile HomePageCategoryDao _homePageCategoryDao;

    /**
     * Same lazy cache as the field above, filled by `getAccountModelDao`.
     */
    private volatile AccountModelDao _accountModelDao;

    /**
     * Filled by `getProductsFilterDao`. Once set it is never reset, so every caller shares one
     * instance for the life of this database object.
     */
    private volatile ProductsFilterDao _productsFilterDao;

    private volatile CreditCardPaymentDao _creditCardPaymentDao;

    private volatile AddressModelDao _addressModelDao;

    private volatile BankAccountModelDao _bankAccountModelDao;

    private volatile SearchInStoreDao _searchInStoreDao;

    private volatile BankAccountOptionsDao _bankAccountOptionsDao;

    private volatile ProductSizeDao _productSizeDao;

    private volatile CustomerAddressDao _customerAddressDao;

    /**
     * The last of the eleven cached DAO fields, one per abstract getter this class implements.
     */
    private volatile ContactSubjectDao _contactSubjectDao;

    /**
     * Room calls this while initialising the database, passing the builder's configuration. The
     * returned helper is what later opens the file and fires the delegate's create, open and
     * migration callbacks.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed here (5) is the schema version the helper compares with the file's
        // stored version to decide between create, open and migrate. The two strings at the end of
        // this constructor call are the identity values it checks against `room_master_table` on
        // open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            // Runs only for a fresh database file, or after `dropAllTables` during a destructive
            // rebuild. `IF NOT EXISTS` lets a statement run harmlessly if the table is already
            // there.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The table name keeps its capital H here. `dropAllTables`, `validateMigration`
                // and the invalidation tracker all spell it the same way, so any rename must
                // change every one of them together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HomePageCategories` (`id` INTEGER NOT NULL, `homePageViewerCategories` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `accountModel` (`id` INTEGER NOT NULL, `customerDetailsResponse` TEXT, `cities` TEXT, PRIMARY KEY(`id`))");
                // Widest table: `id` plus four nullable TEXT columns. `validateMigration` expects
                // exactly these five columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `productsFilter` (`id` INTEGER NOT NULL, `lastFilters` TEXT, `productRequest` TEXT, `lastDeeplinkRequest` TEXT, `lastOptionProductRequest` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `creditCardPayment` (`id` INTEGER NOT NULL, `paymentCartItemList` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `addressModel` (`id` INTEGER NOT NULL, `cities` TEXT, `counties` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bankAccountModel` (`id` INTEGER NOT NULL, `bankAccountList` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `searchInStoreFragmentModel` (`id` INTEGER NOT NULL, `cities` TEXT, `sizeList` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bankAccountOptionsModel` (`id` INTEGER NOT NULL, `bankListResponse` TEXT, `bankAccountResponse` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `productSizeModel` (`id` INTEGER NOT NULL, `productModelSizeResponse` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `customerAddressModel` (`id` INTEGER NOT NULL, `customerAddress` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contactSubjectModel` (`id` INTEGER NOT NULL, `contactSubject` TEXT, PRIMARY KEY(`id`))");
                // Bookkeeping table for the schema identity. It is not part of the app's data and
                // is left out of `dropAllTables` and the invalidation tracker.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // `INSERT OR REPLACE` on the fixed key 42 keeps a single row. The stored value
                // equals the first identity string passed to `RoomOpenHelper` below, and that
                // equality is what lets later opens accept this file's schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"31b184d340527e51c28a6105ab23e6b8\")");
            }

            // Removes the eleven data tables in the same order they are created. During a
            // destructive rebuild, `RoomOpenHelper` follows this with `createAllTables`, which
            // recreates them and rewrites the identity row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `HomePageCategories`");
                _db.execSQL("DROP TABLE IF EXISTS `accountModel`");
                _db.execSQL("DROP TABLE IF EXISTS `productsFilter`");
                _db.execSQL("DROP TABLE IF EXISTS `creditCardPayment`");
                _db.execSQL("DROP TABLE IF EXISTS `addressModel`");
                _db.execSQL("DROP TABLE IF EXISTS `bankAccountModel`");
                _db.execSQL("DROP TABLE IF EXISTS `searchInStoreFragmentModel`");
                _db.execSQL("DROP TABLE IF EXISTS `bankAccountOptionsModel`");
                _db.execSQL("DROP TABLE IF EXISTS `productSizeModel`");
                _db.execSQL("DROP TABLE IF EXISTS `customerAddressModel`");
                _db.execSQL("DROP TABLE IF EXISTS `contactSubjectModel`");
            }

            // Forwards a first-time creation to every callback registered on the builder, after
            // the tables exist. `mCallbacks` is null when none were registered, so the loop is
            // guarded.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The index loop reads the size once, so callbacks are visited in registration
                // order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, including right after creation or migration.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection must be stored before the tracker is initialised and before user
                // callbacks run. That way queries issued from those callbacks, or from DAOs, go
                // through this connection.
                mDatabase = _db;
                // Sets up change tracking on this connection for the eleven tables named in
                // `createInvalidationTracker`.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after a migration to confirm the upgraded file matches the expected schema,
            // checking one table at a time in creation order. It throws at the first mismatch, so
            // tables after a failing one are never checked.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The map's capacity argument equals this table's column count and only sizes the
                // map.
                final HashMap<String, TableInfo.Column> _columnsHomePageCategories = new HashMap<String, TableInfo.Column>(2);
                // In `TableInfo.Column` the arguments are name, SQL type, not-null flag and
                // primary-key position. For `id` that is true and 1, the first and only key
                // column. TEXT columns pass false and 0, meaning nullable and not in the key.
                _columnsHomePageCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHomePageCategories.put("homePageViewerCategories", new TableInfo.Column("homePageViewerCategories", "TEXT", false, 0));
                // Empty foreign-key and index sets are required because the expected table
                // declares neither. A migration that added an index would make the comparison
                // below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomePageCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHomePageCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHomePageCategories = new TableInfo("HomePageCategories", _columnsHomePageCategories, _foreignKeysHomePageCategories, _indicesHomePageCategories);
                // Reads the table's actual columns, foreign keys and indices from the open file. A
                // table the migration failed to create yields no columns and so fails the equality
                // check.
                final TableInfo _existingHomePageCategories = TableInfo.read(_db, "HomePageCategories");
                // `TableInfo.equals` compares name, columns, foreign keys and indices. The
                // exception text puts both descriptions side by side so the differing column is
                // visible.
                if (! _infoHomePageCategories.equals(_existingHomePageCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle HomePageCategories(com.belrator.android.db.model.HomePageCategoriesModel).\n"
                            + " Expected:\n" + _infoHomePageCategories + "\n"
                            + " Found:\n" + _existingHomePageCategories);
                }
                // Three columns expected: `id`, `customerDetailsResponse` and `cities`. A
                // migration that left out `cities` would stop the open here, before any later
                // table is checked.
                final HashMap<String, TableInfo.Column> _columnsAccountModel = new HashMap<String, TableInfo.Column>(3);
                _columnsAccountModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAccountModel.put("customerDetailsResponse", new TableInfo.Column("customerDetailsResponse", "TEXT", false, 0));
                _columnsAccountModel.put("cities", new TableInfo.Column("cities", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccountModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccountModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccountModel = new TableInfo("accountModel", _columnsAccountModel, _foreignKeysAccountModel, _indicesAccountModel);
                final TableInfo _existingAccountModel = TableInfo.read(_db, "accountModel");
                if (! _infoAccountModel.equals(_existingAccountModel)) {
                    throw new IllegalStateException("Migration didn't properly handle accountModel(com.belrator.android.db.model.AccountModel).\n"
                            + " Expected:\n" + _infoAccountModel + "\n"
                            + " Found:\n" + _existingAccountModel);
                }
                // Five columns expected, matching the CREATE statement for `productsFilter`. For
                // example, a `lastDeeplinkRequest` column declared NOT NULL would mismatch because
                // its expected not-null flag is false.
                final HashMap<String, TableInfo.Column> _columnsProductsFilter = new HashMap<String, TableInfo.Column>(5);
                _columnsProductsFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductsFilter.put("lastFilters", new TableInfo.Column("lastFilters", "TEXT", false, 0));
                _columnsProductsFilter.put("productRequest", new TableInfo.Column("productRequest", "TEXT", false, 0));
                _columnsProductsFilter.put("lastDeeplinkRequest", new TableInfo.Column("lastDeeplinkRequest", "TEXT", false, 0));
                _columnsProductsFilter.put("lastOptionProductRequest", new TableInfo.Column("lastOptionProductRequest", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductsFilter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductsFilter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductsFilter = new TableInfo("productsFilter", _columnsProductsFilter, _foreignKeysProductsFilter, _indicesProductsFilter);
                final TableInfo _existingProductsFilter = TableInfo.read(_db, "productsFilter");
                if (! _infoProductsFilter.equals(_existingProductsFilter)) {
                    throw new IllegalStateException("Migration didn't properly handle productsFilter(com.belrator.android.db.model.ProductsFilterModel).\n"
                            + " Expected:\n" + _infoProductsFilter + "\n"
                            + " Found:\n" + _existingProductsFilter);
                }
                // Two columns, `id` and `paymentCartItemList`, with the same shape as the other
                // two-column tables.
                final HashMap<String, TableInfo.Column> _columnsCreditCardPayment = new HashMap<String, TableInfo.Column>(2);
                _columnsCreditCardPayment.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCreditCardPayment.put("paymentCartItemList", new TableInfo.Column("paymentCartItemList", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCardPayment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCreditCardPayment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCreditCardPayment = new TableInfo("creditCardPayment", _columnsCreditCardPayment, _foreignKeysCreditCardPayment, _indicesCreditCardPayment);
                final TableInfo _existingCreditCardPayment = TableInfo.read(_db, "creditCardPayment");
                if (! _infoCreditCardPayment.equals(_existingCreditCardPayment)) {
                    throw new IllegalStateException("Migration didn't properly handle creditCardPayment(com.belrator.android.db.model.CreditCardPaymentModel).\n"
                            + " Expected:\n" + _infoCreditCardPayment + "\n"
                            + " Found:\n" + _existingCreditCardPayment);
                }
                // Four columns: `id`, `cities`, `counties` and `address`.
                final HashMap<String, TableInfo.Column> _columnsAddressModel = new HashMap<String, TableInfo.Column>(4);
                _columnsAddressModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAddressModel.put("cities", new TableInfo.Column("cities", "TEXT", false, 0));
                _columnsAddressModel.put("counties", new TableInfo.Column("counties", "TEXT", false, 0));
                _columnsAddressModel.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddressModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAddressModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddressModel = new TableInfo("addressModel", _columnsAddressModel, _foreignKeysAddressModel, _indicesAddressModel);
                final TableInfo _existingAddressModel = TableInfo.read(_db, "addressModel");
                if (! _infoAddressModel.equals(_existingAddressModel)) {
                    throw new IllegalStateException("Migration didn't properly handle addressModel(com.belrator.android.db.model.AddressModel).\n"
                            + " Expected:\n" + _infoAddressModel + "\n"
                            + " Found:\n" + _existingAddressModel);
                }
                // Two columns: `id` and `bankAccountList`.
                final HashMap<String, TableInfo.Column> _columnsBankAccountModel = new HashMap<String, TableInfo.Column>(2);
                _columnsBankAccountModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBankAccountModel.put("bankAccountList", new TableInfo.Column("bankAccountList", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankAccountModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBankAccountModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBankAccountModel = new TableInfo("bankAccountModel", _columnsBankAccountModel, _foreignKeysBankAccountModel, _indicesBankAccountModel);
                final TableInfo _existingBankAccountModel = TableInfo.read(_db, "bankAccountModel");
                if (! _infoBankAccountModel.equals(_existingBankAccountModel)) {
                    throw new IllegalStateException("Migration didn't properly handle bankAccountModel(com.belrator.android.db.model.BankAccountModel).\n"
                            + " Expected:\n" + _infoBankAccountModel + "\n"
                            + " Found:\n" + _existingBankAccountModel);
                }
                // Three columns: `id`, `cities` and `sizeList`. The table name is
                // `searchInStoreFragmentModel`, which is longer than the DAO's name.
                final HashMap<String, TableInfo.Column> _columnsSearchInStoreFragmentModel = new HashMap<String, TableInfo.Column>(3);
                _columnsSearchInStoreFragmentModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSearchInStoreFragmentModel.put("cities", new TableInfo.Column("cities", "TEXT", false, 0));
                _columnsSearchInStoreFragmentModel.put("sizeList", new TableInfo.Column("sizeList", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchInStoreFragmentModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchInStoreFragmentModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchInStoreFragmentModel = new TableInfo("searchInStoreFragmentModel", _columnsSearchInStoreFragmentModel, _foreignKeysSearchInStoreFragmentModel, _indicesSearchInStoreFragmentModel);
                final TableInfo _existingSearchInStoreFragmentModel = TableInfo.read(_db, "searchInStoreFragmentModel");
                if (! _infoSearchInStoreFragmentModel.equals(_existingSearchInStoreFragmentModel)) {
                    throw new IllegalStateException("Migration didn't properly handle searchInStoreFragmentModel(com.belrator.android.db.model.SearchInStoreFragmentModel).\n"
                            + " Expected:\n" + _infoSearchInStoreFragmentModel + "\n"
                            + " Found:\n" + _existingSearchInStoreFragmentModel);
                }
                // Three columns: `id`, `bankListResponse` and `bankAccountResponse`.
                final HashMap<String, TableInfo.Column> _columnsBankAccountOptionsModel = new HashMap<String, TableInfo.Column>(3);
                _columnsBankAccountOptionsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBankAccountOptionsModel.put("bankListResponse", new TableInfo.Column("bankListResponse", "TEXT", false, 0));
                _columnsBankAccountOptionsModel.put("bankAccountResponse", new TableInfo.Column("bankAccountResponse", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankAccountOptionsModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBankAccountOptionsModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBankAccountOptionsModel = new TableInfo("bankAccountOptionsModel", _columnsBankAccountOptionsModel, _foreignKeysBankAccountOptionsModel, _indicesBankAccountOptionsModel);
                final TableInfo _existingBankAccountOptionsModel = TableInfo.read(_db, "bankAccountOptionsModel");
                if (! _infoBankAccountOptionsModel.equals(_existingBankAccountOptionsModel)) {
                    throw new IllegalStateException("Migration didn't properly handle bankAccountOptionsModel(com.belrator.android.db.model.BankAccountOptionsModel).\n"
                            + " Expected:\n" + _infoBankAccountOptionsModel + "\n"
                            + " Found:\n" + _existingBankAccountOptionsModel);
                }
                // Two columns: `id` and `productModelSizeResponse`.
                final HashMap<String, TableInfo.Column> _columnsProductSizeModel = new HashMap<String, TableInfo.Column>(2);
                _columnsProductSizeModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductSizeModel.put("productModelSizeResponse", new TableInfo.Column("productModelSizeResponse", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductSizeModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductSizeModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductSizeModel = new TableInfo("productSizeModel", _columnsProductSizeModel, _foreignKeysProductSizeModel, _indicesProductSizeModel);
                final TableInfo _existingProductSizeModel = TableInfo.read(_db, "productSizeModel");
                if (! _infoProductSizeModel.equals(_existingProductSizeModel)) {
                    throw new IllegalStateException("Migration didn't properly handle productSizeModel(com.belrator.android.db.model.ProductSizeModel).\n"
                            + " Expected:\n" + _infoProductSizeModel + "\n"
                            + " Found:\n" + _existingProductSizeModel);
                }
                // Two columns: `id` and `customerAddress`.
                final HashMap<String, TableInfo.Column> _columnsCustomerAddressModel = new HashMap<String, TableInfo.Column>(2);
                _columnsCustomerAddressModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCustomerAddressModel.put("customerAddress", new TableInfo.Column("customerAddress", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerAddressModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomerAddressModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomerAddressModel = new TableInfo("customerAddressModel", _columnsCustomerAddressModel, _foreignKeysCustomerAddressModel, _indicesCustomerAddressModel);
                final TableInfo _existingCustomerAddressModel = TableInfo.read(_db, "customerAddressModel");
                if (! _infoCustomerAddressModel.equals(_existingCustomerAddressModel)) {
                    throw new IllegalStateException("Migration didn't properly handle customerAddressModel(com.belrator.android.db.model.CustomerAddressModel).\n"
                            + " Expected:\n" + _infoCustomerAddressModel + "\n"
                            + " Found:\n" + _existingCustomerAddressModel);
                }
                // Last table checked. Reaching the end without an exception means all eleven
                // tables matched, and the open continues to `onOpen`.
                final HashMap<String, TableInfo.Column> _columnsContactSubjectModel = new HashMap<String, TableInfo.Column>(2);
                _columnsContactSubjectModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsContactSubjectModel.put("contactSubject", new TableInfo.Column("contactSubject", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContactSubjectModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContactSubjectModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContactSubjectModel = new TableInfo("contactSubjectModel", _columnsContactSubjectModel, _foreignKeysContactSubjectModel, _indicesContactSubjectModel);
                final TableInfo _existingContactSubjectModel = TableInfo.read(_db, "contactSubjectModel");
                if (! _infoContactSubjectModel.equals(_existingContactSubjectModel)) {
                    throw new IllegalStateException("Migration didn't properly handle contactSubjectModel(com.belrator.android.db.model.ContactSubjectModel).\n"
                            + " Expected:\n" + _infoContactSubjectModel + "\n"
                            + " Found:\n" + _existingContactSubjectModel);
                }
            }
        }, "31b184d340527e51c28a6105ab23e6b8", "b7e0bedc5d40f965216443e8ba801855");
        // Binds the delegate-backed helper as the SQLite callback, so the factory's helper routes
        // create, upgrade and open events through the methods above. The database name comes from
        // the configuration unchanged.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The configured factory creates the actual helper; the file is opened later, on first
        // access.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The tracker watches exactly these eleven table names. They must match the CREATE statements,
     * capitalisation included, or observers of a misspelled table would be resolved against a
     * table that does not exist.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "HomePageCategories","accountModel","productsFilter","creditCardPayment","addressModel","bankAccountModel","searchInStoreFragmentModel","bankAccountOptionsModel","productSizeModel","customerAddressModel","contactSubjectModel");
    }

    @Override
    public HomePageCategoryDao getHomePageCategoryDao() {
        if (_homePageCategoryDao != null) {
            return _homePageCategoryDao;
        } else {
            // Locks on the database object itself, so all eleven getters share one lock while
            // building their DAO.
            synchronized(this) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building a second instance.
                if(_homePageCategoryDao == null) {
                    _homePageCategoryDao = new HomePageCategoryDaoImpl(this);
                }
                return _homePageCategoryDao;
            }
        }
    }

    @Override
    public AccountModelDao getAccountModelDao() {
        if (_accountModelDao != null) {
            return _accountModelDao;
        } else {
            synchronized(this) {
                if(_accountModelDao == null) {
                    _accountModelDao = new AccountModelDaoImpl(this);
                }
                return _accountModelDao;
            }
        }
    }

    @Override
    public ProductsFilterDao getProductsFilterDao() {
        if (_productsFilterDao != null) {
            return _productsFilterDao;
        } else {
            synchronized(this) {
                if(_productsFilterDao == null) {
                    _productsFilterDao = new ProductsFilterDaoImpl(this);
                }
                return _productsFilterDao;
            }
        }
    }

    @Override
    public CreditCardPaymentDao getCreditCardPaymentDao() {
        if (_creditCardPaymentDao != null) {
            return _creditCardPaymentDao;
        } else {
            synchronized(this) {
                if(_creditCardPaymentDao == null) {
                    _creditCardPaymentDao = new CreditCardPaymentDaoImpl(this);
                }
                return _creditCardPaymentDao;
            }
        }
    }

    @Override
    public AddressModelDao getAddressModelDao() {
        if (_addressModelDao != null) {
            return _addressModelDao;
        } else {
            synchronized(this) {
                if(_addressModelDao == null) {
                    _addressModelDao = new AddressModelDaoImpl(this);
                }
                return _addressModelDao;
            }
        }
    }

    @Override
    public BankAccountModelDao getBankAccountModelDao() {
        if (_bankAccountModelDao != null) {
            return _bankAccountModelDao;
        } else {
            synchronized(this) {
                if(_bankAccountModelDao == null) {
                    _bankAccountModelDao = new BankAccountModelDaoImpl(this);
                }
                return _bankAccountModelDao;
            }
        }
    }

    @Override
    public SearchInStoreDao getSearchInStoreDao() {
        if (_searchInStoreDao != null) {
            return _searchInStoreDao;
        } else {
            synchronized(this) {
                if(_searchInStoreDao == null) {
                    _searchInStoreDao = new SearchInStoreDaoImpl(this);
                }
                return _searchInStoreDao;
            }
        }
    }

    @Override
    public BankAccountOptionsDao getBankAccountOptionsDao() {
        if (_bankAccountOptionsDao != null) {
            return _bankAccountOptionsDao;
        } else {
            synchronized(this) {
                if(_bankAccountOptionsDao == null) {
                    _bankAccountOptionsDao = new BankAccountOptionsDaoImpl(this);
                }
                return _bankAccountOptionsDao;
            }
        }
    }

    @Override
    public ProductSizeDao getProductSizeDao() {
        if (_productSizeDao != null) {
            return _productSizeDao;
        } else {
            synchronized(this) {
                if(_productSizeDao == null) {
                    _productSizeDao = new ProductSizeDaoImpl(this);
                }
                return _productSizeDao;
            }
        }
    }

    @Override
    public CustomerAddressDao getCustomerAddressDao() {
        if (_customerAddressDao != null) {
            return _customerAddressDao;
        } else {
            synchronized(this) {
                if(_customerAddressDao == null) {
                    _customerAddressDao = new CustomerAddressDaoImpl(this);
                }
                return _customerAddressDao;
            }
        }
    }

    @Override
    public ContactSubjectDao getContactSubjectDao() {
        if (_contactSubjectDao != null) {
            return _contactSubjectDao;
        } else {
            synchronized(this) {
                if(_contactSubjectDao == null) {
                    _contactSubjectDao = new ContactSubjectDaoImpl(this);
                }
                return _contactSubjectDao;
            }
        }
    }
}
