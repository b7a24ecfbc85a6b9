package com.landetro.express.database.repository
