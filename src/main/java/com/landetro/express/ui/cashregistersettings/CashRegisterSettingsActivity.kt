package com.landetro.express.ui.cashregistersettings
