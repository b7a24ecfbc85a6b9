package com.landetro.express.database;

import com.landetro.express.database.dao.ChatDao;
import com.landetro.express.database.dao.ChatDao_Impl;
import com.landetro.express.database.dao.LocationDao;
import com.landetro.express.database.dao.LocationDao_Impl;
import com.landetro.express.database.dao.PhotoDao;
import com.landetro.express.database.dao.PhotoDao_Impl;
import com.landetro.express.database.dao.PhotoSyncDao;
import com.landetro.express.database.dao.PhotoSyncDao_Impl;
import com.landetro.express.database.dao.deprecated.ReceiptDataAccess;
import com.landetro.express.database.dao.deprecated.ReceiptDataAccess_Impl;
import com.landetro.express.database.dao.get.ChangeReasonsGetDao;
import com.landetro.express.database.dao.get.ChangeReasonsGetDao_Impl;
import com.landetro.express.database.dao.get.ClientGetDao;
import com.landetro.express.database.dao.get.ClientGetDao_Impl;
import com.landetro.express.database.dao.get.EnumGetDao;
import com.landetro.express.database.dao.get.EnumGetDao_Impl;
import com.landetro.express.database.dao.get.MessageTemplateDao;
import com.landetro.express.database.dao.get.MessageTemplateDao_Impl;
import com.landetro.express.database.dao.get.NomenclatureGetDao;
import com.landetro.express.database.dao.get.NomenclatureGetDao_Impl;
import com.landetro.express.database.dao.get.OrderGetDao;
import com.landetro.express.database.dao.get.OrderGetDao_Impl;
import com.landetro.express.database.dao.get.ReceiptGetDao;
import com.landetro.express.database.dao.get.ReceiptGetDao_Impl;
import com.landetro.express.database.dao.get.RoleGetDao;
import com.landetro.express.database.dao.get.RoleGetDao_Impl;
import com.landetro.express.database.dao.get.RouteGetDao;
import com.landetro.express.database.dao.get.RouteGetDao_Impl;
import com.landetro.express.database.dao.get.SettingsGetDao;
import com.landetro.express.database.dao.get.SettingsGetDao_Impl;
import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.database.dao.get.SyncInfoGetDao_Impl;
import com.landetro.express.database.dao.get.UserGetDao;
import com.landetro.express.database.dao.get.UserGetDao_Impl;
import com.landetro.express.database.dao.set.ChangeEntitySetDao;
import com.landetro.express.database.dao.set.ChangeEntitySetDao_Impl;
import com.landetro.express.database.dao.set.ClientSetDao;
import com.landetro.express.database.dao.set.ClientSetDao_Impl;
import com.landetro.express.database.dao.set.NomenclatureSetDao;
import com.landetro.express.database.dao.set.NomenclatureSetDao_Impl;
import com.landetro.express.database.dao.set.OrderSetDao;
import com.landetro.express.database.dao.set.OrderSetDao_Impl;
import com.landetro.express.database.dao.set.ReceiptSetDao;
import com.landetro.express.database.dao.set.ReceiptSetDao_Impl;
import com.landetro.express.database.dao.set.RouteSetDao;
import com.landetro.express.database.dao.set.RouteSetDao_Impl;

/**
 * Accessors that return the data access objects of the database, each
 * created on first use and then reused.
 */
public final class LandetroExpressDatabase_Impl extends LandetroExpressDatabase {
  /**
   * Every cached DAO field is volatile so that the unlocked null check in its getter never sees a
   * reference to an object another thread has not finished publishing. Dropping volatile breaks
   * the double-checked locking below. The fields start null and no code here sets them back to
   * null, so each DAO, once created, lives as long as this database object.
   */
  private volatile RouteGetDao _routeGetDao;

  private volatile NomenclatureGetDao _nomenclatureGetDao;

  private volatile ClientGetDao _clientGetDao;

  private volatile ReceiptGetDao _receiptGetDao;

  private volatile ClientSetDao _clientSetDao;

  private volatile ChangeReasonsGetDao _changeReasonsGetDao;

  private volatile RoleGetDao _roleGetDao;

  private volatile ReceiptSetDao _receiptSetDao;

  private volatile ChangeEntitySetDao _changeEntitySetDao;

  private volatile NomenclatureSetDao _nomenclatureSetDao;

  private volatile UserGetDao _userGetDao;

  private volatile OrderGetDao _orderGetDao;

  private volatile LocationDao _locationDao;

  private volatile RouteSetDao _routeSetDao;

  private volatile EnumGetDao _enumGetDao;

  private volatile SettingsGetDao _settingsGetDao;

  private volatile OrderSetDao _orderSetDao;

  private volatile MessageTemplateDao _messageTemplateDao;

  private volatile SyncInfoGetDao _syncInfoGetDao;

  private volatile ReceiptDataAccess _receiptDataAccess;

  private volatile ChatDao _chatDao;

  private volatile PhotoDao _photoDao;

  private volatile PhotoSyncDao _photoSyncDao;

  /**
   * Returns the one UserGetDao for this database, creating it on the first call. Every getter
   * below follows the same pattern with its own field and its own implementation class.
   */
  @Override
  public UserGetDao getUserDaoGetQueries() {
    // Fast path: after the first creation a call only reads the volatile field and takes no lock.
    if (_userGetDao != null) {
      return _userGetDao;
    } else {
      // All getters lock on this database object. First-time creation of different DAOs is
      // therefore serialized, and any other code that synchronizes on the database instance waits
      // behind it, and the other way round.
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the outer null check.
        // Without this second check each would build its own instance, and one caller would keep a
        // DAO the field no longer holds.
        if(_userGetDao == null) {
          // The DAO receives this database, so it is bound to this instance and not shared with
          // another database object. If the constructor throws, the field stays null, the
          // exception reaches the caller, and the next call tries again.
          _userGetDao = new UserGetDao_Impl(this);
        }
        // Read inside the lock, so a thread that lost the race returns the instance the winning
        // thread stored rather than null.
        return _userGetDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getUserDaoGetQueries. The field is assigned at most once on
   * success, and every later call returns that same object.
   */
  @Override
  public OrderGetDao getOrderGetQueries() {
    if (_orderGetDao != null) {
      return _orderGetDao;
    } else {
      synchronized(this) {
        if(_orderGetDao == null) {
          _orderGetDao = new OrderGetDao_Impl(this);
        }
        return _orderGetDao;
      }
    }
  }

  @Override
  public RoleGetDao getRoleGetDao() {
    if (_roleGetDao != null) {
      return _roleGetDao;
    } else {
      synchronized(this) {
        if(_roleGetDao == null) {
          _roleGetDao = new RoleGetDao_Impl(this);
        }
        return _roleGetDao;
      }
    }
  }

  @Override
  public NomenclatureGetDao getNomenclatureGetDao() {
    if (_nomenclatureGetDao != null) {
      return _nomenclatureGetDao;
    } else {
      synchronized(this) {
        if(_nomenclatureGetDao == null) {
          _nomenclatureGetDao = new NomenclatureGetDao_Impl(this);
        }
        return _nomenclatureGetDao;
      }
    }
  }

  @Override
  public EnumGetDao getEnumGetDao() {
    if (_enumGetDao != null) {
      return _enumGetDao;
    } else {
      synchronized(this) {
        if(_enumGetDao == null) {
          _enumGetDao = new EnumGetDao_Impl(this);
        }
        return _enumGetDao;
      }
    }
  }

  @Override
  public ChangeEntitySetDao getChangedEntitySetDao() {
    if (_changeEntitySetDao != null) {
      return _changeEntitySetDao;
    } else {
      synchronized(this) {
        if(_changeEntitySetDao == null) {
          _changeEntitySetDao = new ChangeEntitySetDao_Impl(this);
        }
        return _changeEntitySetDao;
      }
    }
  }

  @Override
  public OrderSetDao getOrderSetDao() {
    if (_orderSetDao != null) {
      return _orderSetDao;
    } else {
      synchronized(this) {
        if(_orderSetDao == null) {
          _orderSetDao = new OrderSetDao_Impl(this);
        }
        return _orderSetDao;
      }
    }
  }

  @Override
  public ReceiptGetDao getReceiptGetDao() {
    if (_receiptGetDao != null) {
      return _receiptGetDao;
    } else {
      synchronized(this) {
        if(_receiptGetDao == null) {
          _receiptGetDao = new ReceiptGetDao_Impl(this);
        }
        return _receiptGetDao;
      }
    }
  }

  @Override
  public ReceiptSetDao getReceiptSetDao() {
    if (_receiptSetDao != null) {
      return _receiptSetDao;
    } else {
      synchronized(this) {
        if(_receiptSetDao == null) {
          _receiptSetDao = new ReceiptSetDao_Impl(this);
        }
        return _receiptSetDao;
      }
    }
  }

  @Override
  public SyncInfoGetDao getSyncInfoGetDao() {
    if (_syncInfoGetDao != null) {
      return _syncInfoGetDao;
    } else {
      synchronized(this) {
        if(_syncInfoGetDao == null) {
          _syncInfoGetDao = new SyncInfoGetDao_Impl(this);
        }
        return _syncInfoGetDao;
      }
    }
  }

  @Override
  public SettingsGetDao getSettingsGetDao() {
    if (_settingsGetDao != null) {
      return _settingsGetDao;
    } else {
      synchronized(this) {
        if(_settingsGetDao == null) {
          _settingsGetDao = new SettingsGetDao_Impl(this);
        }
        return _settingsGetDao;
      }
    }
  }

  @Override
  public ClientGetDao getClientGetDao() {
    if (_clientGetDao != null) {
      return _clientGetDao;
    } else {
      synchronized(this) {
        if(_clientGetDao == null) {
          _clientGetDao = new ClientGetDao_Impl(this);
        }
        return _clientGetDao;
      }
    }
  }

  @Override
  public ClientSetDao getClientSetDao() {
    if (_clientSetDao != null) {
      return _clientSetDao;
    } else {
      synchronized(this) {
        if(_clientSetDao == null) {
          _clientSetDao = new ClientSetDao_Impl(this);
        }
        return _clientSetDao;
      }
    }
  }

  @Override
  public NomenclatureSetDao getNomenclatureSetDao() {
    if (_nomenclatureSetDao != null) {
      return _nomenclatureSetDao;
    } else {
      synchronized(this) {
        if(_nomenclatureSetDao == null) {
          _nomenclatureSetDao = new NomenclatureSetDao_Impl(this);
        }
        return _nomenclatureSetDao;
      }
    }
  }

  @Override
  public ChangeReasonsGetDao getChangeReasonsGetDao() {
    if (_changeReasonsGetDao != null) {
      return _changeReasonsGetDao;
    } else {
      synchronized(this) {
        if(_changeReasonsGetDao == null) {
          _changeReasonsGetDao = new ChangeReasonsGetDao_Impl(this);
        }
        return _changeReasonsGetDao;
      }
    }
  }

  @Override
  public RouteGetDao getRouteGetDao() {
    if (_routeGetDao != null) {
      return _routeGetDao;
    } else {
      synchronized(this) {
        if(_routeGetDao == null) {
          _routeGetDao = new RouteGetDao_Impl(this);
        }
        return _routeGetDao;
      }
    }
  }

  @Override
  public RouteSetDao getRouteSetDao() {
    if (_routeSetDao != null) {
      return _routeSetDao;
    } else {
      synchronized(this) {
        if(_routeSetDao == null) {
          _routeSetDao = new RouteSetDao_Impl(this);
        }
        return _routeSetDao;
      }
    }
  }

  /**
   * Unlike most accessors here, this one has no get prefix, but it caches and locks in the same
   * way. Callers must use the exact name declared by the superclass.
   */
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public MessageTemplateDao getMessageTemplateDao() {
    if (_messageTemplateDao != null) {
      return _messageTemplateDao;
    } else {
      synchronized(this) {
        if(_messageTemplateDao == null) {
          _messageTemplateDao = new MessageTemplateDao_Impl(this);
        }
        return _messageTemplateDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public PhotoDao photoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public PhotoSyncDao photoSyncDao() {
    if (_photoSyncDao != null) {
      return _photoSyncDao;
    } else {
      synchronized(this) {
        if(_photoSyncDao == null) {
          _photoSyncDao = new PhotoSyncDao_Impl(this);
        }
        return _photoSyncDao;
      }
    }
  }

  /**
   * Same single-instance rule as the other getters. Repeated calls return one shared
   * ReceiptDataAccess for this database.
   */
  @Override
  public ReceiptDataAccess receiptDataAccess() {
    if (_receiptDataAccess != null) {
      return _receiptDataAccess;
    } else {
      synchronized(this) {
        if(_receiptDataAccess == null) {
          _receiptDataAccess = new ReceiptDataAccess_Impl(this);
        }
        return _receiptDataAccess;
      }
    }
  }
}
