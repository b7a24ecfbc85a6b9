package com.landetro.express.di.modules
