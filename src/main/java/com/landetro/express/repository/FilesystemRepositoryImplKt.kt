package com.landetro.express.repository
